/*
 * Pairs a non-null name with a SelectUsersDataSource as an immutable value with value equality.
 * Two configs are equal when both their names and their sources are equal. hashCode combines the
 * same two fields, so equal configs always hash alike. toString prints both fields.
 */
package com.gc.androidbats.shared.ui.selectusers;

import kotlin.jvm.internal.Intrinsics;

public final class DataSourceConfig {
    private final String name;
    private final SelectUsersDataSource source;

    public final String getName() {
        return this.name;
    }

    public final SelectUsersDataSource getSource() {
        return this.source;
    }

    public DataSourceConfig(String name, SelectUsersDataSource source) {
        super();
        Intrinsics.checkParameterIsNotNull(name, "name");
        Intrinsics.checkParameterIsNotNull(source, "source");
        this.name = name;
        this.source = source;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof DataSourceConfig) {
                DataSourceConfig config = (DataSourceConfig) other;
                if (Intrinsics.areEqual((Object) this.name, (Object) config.name) && Intrinsics.areEqual(this.source, config.source)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String name = this.name;
        // The result is 31 times the name's hash plus the source's hash. For example, a name hash
        // of 2 and a source hash of 5 give 2 * 31 + 5 = 67.
        int result = (name != null ? name.hashCode() : 0) * 31;
        SelectUsersDataSource source = this.source;
        return result + (source != null ? source.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "DataSourceConfig(name=" + this.name + ", source=" + this.source + ")";
    }
}
