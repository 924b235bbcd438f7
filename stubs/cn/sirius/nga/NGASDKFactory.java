// Stand-in for the Ali NGA ad SDK (an ad service, not rebuilt), written from its callers in this project.
package cn.sirius.nga;

public class NGASDKFactory {

    private static final NGASDK sdk = new NGASDK();

    public static NGASDK getNGASDK() {
        return sdk;
    }
}
