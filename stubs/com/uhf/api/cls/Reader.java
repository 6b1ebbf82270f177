// Stand-in for the reader maker's API types: the answers of UHFRManager.
package com.uhf.api.cls;

public class Reader {
    /**
     * Only two of the reader API's error codes exist in this stub.
     */
    public enum READER_ERR { MT_OK_ERR, MT_CMD_FAILED_ERR }
}
