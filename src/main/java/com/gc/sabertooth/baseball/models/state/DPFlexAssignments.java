/*
 * Pairs a dp id with a flex id, both fixed at construction; either one may be null.
 */
package com.gc.sabertooth.baseball.models.state;

public class DPFlexAssignments {
    private String dp;
    private String flex;
    
    public DPFlexAssignments(String dp, String flex) {
        this.dp = dp;
        this.flex = flex;
    }

    public String getDp() {
        return dp;
    }

    public String getFlex() {
        return flex;
    }
}
