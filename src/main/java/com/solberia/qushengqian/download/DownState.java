package com.solberia.qushengqian.download;

/** Where a DownInfo's download stands. */
public enum DownState {
    /**
     * START is set before the request is sent; DOWN once the response body has arrived.
     */
    START,
    DOWN,
    ERROR,
    FINISH
}
