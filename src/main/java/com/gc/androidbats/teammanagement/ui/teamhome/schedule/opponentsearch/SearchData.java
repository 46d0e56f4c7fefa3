/*
 * Describes the filter data behind a search: the filter options on offer, the current selections
 * keyed by name with a set of values for each, and a list of SearchService.SearchFilter results.
 * EmptySearchData is a single shared instance that offers nothing and keeps no selections.
 */
package com.gc.androidbats.teammanagement.ui.teamhome.schedule.opponentsearch;

import app.search.filter.SearchService;

import com.gc.androidbats.shared.ui.filter.FilterOption;

import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public interface SearchData {
   @NotNull
   List<FilterOption> getItems();

   @NotNull
   Map<String, Set<String>> getFilters();

   void setFilters(@NotNull Map<String, ? extends Set<String>> values);

   @NotNull
   List<SearchService.SearchFilter> getResults();

   /**
    * Holds no state: getItems, getFilters and getResults always return empty collections, whatever
    * was passed to setFilters before.
    */
   public static final class EmptySearchData implements SearchData {
      @NotNull
      private static final Map<String, Set<String>> filters;
      @NotNull
      private static final List<FilterOption> items;
      @NotNull
      public static final EmptySearchData instance;

      private EmptySearchData() {}

      @NotNull
      public List<FilterOption> getItems() {
         return items;
      }

      @NotNull
      public Map<String, Set<String>> getFilters() {
         return filters;
      }

      public void setFilters(@NotNull Map<String, ? extends Set<String>> values) {
         // Rejects only null; the values are not stored, so a later getFilters still returns an
         // empty map.
         Intrinsics.checkNotNullParameter(values, "values");
      }

      @NotNull
      public List<SearchService.SearchFilter> getResults() {
         return CollectionsKt.emptyList();
      }

      static {
         // Every caller shares this instance and the same empty map and list.
         EmptySearchData empty = new EmptySearchData();
         instance = empty;
         filters = MapsKt.emptyMap();
         items = CollectionsKt.emptyList();
      }
   }
}
