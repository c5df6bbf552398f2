// Stand-in for the JPush Android SDK (cn.jpush.android): not the SDK, only what the app calls.
package cn.jpush.android.api;

/**
 * The result of an alias or tag operation, given to JPushMessageReceiver.
 */
public class JPushMessage {

    private final int mSequence;
    private final String mAlias;
    private final int mErrorCode;

    public JPushMessage(int sequence, String alias, int errorCode) {
        mSequence = sequence;
        mAlias = alias;
        mErrorCode = errorCode;
    }

    /** The sequence number the app gave with the operation. */
    public int getSequence() {
        return mSequence;
    }

    public String getAlias() {
        return mAlias;
    }

    /** 0 on success. */
    public int getErrorCode() {
        return mErrorCode;
    }
}
