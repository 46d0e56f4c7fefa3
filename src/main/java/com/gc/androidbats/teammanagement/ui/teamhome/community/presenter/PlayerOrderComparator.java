package com.gc.androidbats.teammanagement.ui.teamhome.community.presenter;

import com.gc.androidbats.teammanagement.ui.teamhome.community.model.CommunityMember;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

/**
 * Orders members by getFamily() using Kotlin's comparison helper, so items must be
 * CommunityMember or the cast throws.
 */
public final class PlayerOrderComparator<T> implements Comparator<T> {
   @Override
   public final int compare(T first, T second) {
      return ComparisonsKt.compareValues(((CommunityMember)first).getFamily(), ((CommunityMember)second).getFamily());
   }
}
