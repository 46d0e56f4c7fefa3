/*
 * Holds fixed lowercase keys for selection choices such as school tiers, local and other, so code
 * can refer to one shared constant for each.
 */
package com.gc.androidbats.teammanagement.ui.teamcreate.models;

public final class Strings {
    public static final String SELECT = "select";
    public static final String LOWER_SCHOOL = "lower_school";
    public static final String HIGH_SCHOOL = "high_school";
    public static final String COLLEGE = "college";
    public static final String LOCAL = "local";
    public static final String OTHER = "other";
}
