// Stand-in for the UMeng update SDK's update description; there is never an update here, so it carries nothing.
package com.umeng.update;

public class UpdateResponse {
}
