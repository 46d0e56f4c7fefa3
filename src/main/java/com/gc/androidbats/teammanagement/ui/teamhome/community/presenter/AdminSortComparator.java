/*
 * Casts both arguments to CommunityMember and orders them by SortKey through compareValues, which
 * puts a null key first. Elements of any other type throw ClassCastException.
 */
package com.gc.androidbats.teammanagement.ui.teamhome.community.presenter;

import com.gc.androidbats.teammanagement.ui.teamhome.community.model.CommunityMember;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

public final class AdminSortComparator<T> implements Comparator<T> {
   @Override
   public final int compare(T t, T t1) {
      return ComparisonsKt.compareValues(((CommunityMember)t).getSortKey(), ((CommunityMember)t1).getSortKey());
   }
}
