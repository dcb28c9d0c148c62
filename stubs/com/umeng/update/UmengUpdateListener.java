// Stand-in for the UMeng update SDK's result listener.
package com.umeng.update;

public interface UmengUpdateListener {
    /** status 0: an update, 1: none, 2: no wifi, 3: timed out. */
    void onUpdateReturned(int status, UpdateResponse response);
}
