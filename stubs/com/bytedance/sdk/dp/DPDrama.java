// Stand-in for the drama SDK's drama record (what the content server sends, read and written by Gson).
package com.bytedance.sdk.dp;

public class DPDrama {
    public long id;
    public String title;
    public String category;
    /** Number of episodes. */
    public int total;
    /** 0: still being released, 1: finished. */
    public int status;
    public String coverImage;
    public String desc;
}
