// Stand-in for the Ali NGA ad SDK (an ad service, not rebuilt), written from its callers in this project.
package cn.sirius.nga.properties;

public interface NGAdListener {
    <T extends NGAdController> void onReadyAd(T controller);

    void onRequestAd();

    void onShowAd();

    void onClickAd();

    void onCloseAd();

    void onErrorAd(int errorCode, String message);
}
