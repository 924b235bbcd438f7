// Stand-in for the Ali NGA ad SDK (an ad service, not rebuilt), written from its callers in this project.
package cn.sirius.nga.properties;

public interface NGAInsertListener extends NGAdListener {
}
