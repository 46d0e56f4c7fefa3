/*
 * Same ordering as AdminSortComparator: casts each argument to CommunityMember and compares
 * SortKeys with compareValues, so elements of other types throw ClassCastException.
 */
package com.gc.androidbats.teammanagement.ui.teamhome.community.presenter;

import com.gc.androidbats.teammanagement.ui.teamhome.community.model.CommunityMember;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

public final class FanSortComparator<T> implements Comparator<T> {
   @Override
   public final int compare(T t, T t1) {
      return ComparisonsKt.compareValues(((CommunityMember)t).getSortKey(), ((CommunityMember)t1).getSortKey());
   }
}
