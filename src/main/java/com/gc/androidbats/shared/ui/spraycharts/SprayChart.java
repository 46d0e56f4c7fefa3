/*
 * Builds spray charts from ball-in-play events or stat columns by turning each one into a typed
 * field point (out, hit or home run) and tallying the points into seven field sections.
 * SprayChartFactory maps the inputs to points and passes every point list through the
 * ListSprayChart constructor, which pulls non-home-run points that land past the fence back inside
 * it. Section counts are computed lazily from those adjusted points with SprayGeometryKt, and the
 * factory's wallDistance, sectionCount and sectionDepth act as shared constants. Combining two
 * charts concatenates their points into a new ListSprayChart, so the adjustment and counting run
 * again on the combined list.
 */
package com.gc.androidbats.shared.ui.spraycharts;

import com.gc.androidbats.shared.ui.stattable.StatTableModel;
import com.gc.sabertooth.baseball.models.event.BallInPlayResult;
import com.gc.sabertooth.baseball.models.event.BaseballEvent;
import com.gc.sabertooth.baseball.models.event.Defender;
import com.gc.sabertooth.baseball.models.event.HomeRunLocation;

import kotlin.collections.CollectionsKt;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public interface SprayChart {
    /**
     * Both constants hold the same single factory instance; interface fields are implicitly static
     * and final.
     */
    SprayChartFactory FACTORY = SprayChartFactory.INSTANCE;
    SprayChartFactory factory = SprayChartFactory.INSTANCE;

    List<SprayPoint> getPoints();

    SprayChart combine(SprayChart other);

    List<Integer> getCountBySections();

    public static abstract class SprayPoint {
        /**
         * The private constructor lets only the nested Out, Hit and HomeRun classes extend
         * SprayPoint, so every point is one of those three kinds.
         */
        private SprayPoint() { }
        /**
         * Returns a new point of the same kind at the given location; the ListSprayChart
         * constructor relies on this to move a point without changing its type.
         */
        public abstract SprayPoint withLocation(double x, double y);

        public abstract double getX();

        public abstract double getY();

        public static final class Out extends SprayPoint {
            private final double x;
            private final double y;

            /**
             * Constructs a SprayPoint
             * @param x x location on the field
             * @param y y location on the field
             */
            public Out(double x, double y) {
                this.x = x;
                this.y = y;
            }

            @Override
            public SprayPoint withLocation(double x, double y) {
                return copy(x, y);
            }

            @Override
            public double getX() {
                return x;
            }

            @Override
            public double getY() {
                return y;
            }

            public final Out copy(double x, double y) {
                return new Out(x, y);
            }

            @Override
            public boolean equals(Object o) {
                if (this == o) {
                    return true;
                }
                if (!(o instanceof Out)) {
                    return false;
                }
                Out other = (Out) o;
                // Double.compare treats NaN as equal to itself and 0.0 as different from -0.0,
                // which matches the bit patterns hashed below; the instanceof check means an Out
                // never equals a Hit or HomeRun at the same spot.
                return Double.compare(getX(), other.getX()) == 0 && Double.compare(getY(), other.getY()) == 0;
            }

            @Override
            public int hashCode() {
                long xBits = Double.doubleToLongBits(getX());
                long yBits = Double.doubleToLongBits(getY());
                // Each 64-bit pattern is folded to 32 bits the way Double.hashCode does, then x
                // and y are mixed with the factor 31.
                return (int) (xBits ^ (xBits >>> 32)) * 31 + (int) (yBits ^ (yBits >>> 32));
            }

            @Override
            public String toString() {
                return "Out(x=" + getX() + ", y=" + getY() + ")";
            }
        }

        public static final class Hit extends SprayPoint {
            private final double x;
            private final double y;

            public Hit(double x, double y) {
                this.x = x;
                this.y = y;
            }

            @Override
            public SprayPoint withLocation(double x, double y) {
                return copy(x, y);
            }

            @Override
            public double getX() {
                return x;
            }

            @Override
            public double getY() {
                return y;
            }

            public final Hit copy(double x, double y) {
                return new Hit(x, y);
            }

            @Override
            public boolean equals(Object o) {
                if (this == o) {
                    return true;
                }
                if (!(o instanceof Hit)) {
                    return false;
                }
                Hit other = (Hit) o;
                return Double.compare(getX(), other.getX()) == 0 && Double.compare(getY(), other.getY()) == 0;
            }

            @Override
            public int hashCode() {
                long xBits = Double.doubleToLongBits(getX());
                long yBits = Double.doubleToLongBits(getY());
                return (int) (xBits ^ (xBits >>> 32)) * 31 + (int) (yBits ^ (yBits >>> 32));
            }

            @Override
            public String toString() {
                return "Hit(x=" + getX() + ", y=" + getY() + ")";
            }
        }

        public static final class HomeRun extends SprayPoint {
            private final double x;
            private final double y;

            public HomeRun(double x, double y) {
                this.x = x;
                this.y = y;
            }

            @Override
            public SprayPoint withLocation(double x, double y) {
                return copy(x, y);
            }

            @Override
            public double getX() {
                return x;
            }

            @Override
            public double getY() {
                return y;
            }

            public final HomeRun copy(double x, double y) {
                return new HomeRun(x, y);
            }

            @Override
            public boolean equals(Object o) {
                if (this == o) {
                    return true;
                }
                if (!(o instanceof HomeRun)) {
                    return false;
                }
                HomeRun other = (HomeRun) o;
                return Double.compare(getX(), other.getX()) == 0 && Double.compare(getY(), other.getY()) == 0;
            }

            @Override
            public int hashCode() {
                long xBits = Double.doubleToLongBits(getX());
                long yBits = Double.doubleToLongBits(getY());
                return (int) (xBits ^ (xBits >>> 32)) * 31 + (int) (yBits ^ (yBits >>> 32));
            }

            @Override
            public String toString() {
                return "HomeRun(x=" + getX() + ", y=" + getY() + ")";
            }
        }

        public static final PointCompanion companion = new PointCompanion();

        public static final class PointCompanion {
            private PointCompanion() { }

            /**
             * Each of the three directions maps to a fixed marker; any other value throws
             * IllegalStateException. All three markers lie past the fence ellipse, but they stay
             * in place because the ListSprayChart constructor never moves HomeRun points.
             */
            public final HomeRun homeRunPointAt(HomeRunLocation direction) {
                switch (direction) {
                    case LEFT_FIELD:
                        return new HomeRun(-15.0, -50.0);
                    case CENTER_FIELD:
                        return new HomeRun(160.0, -100.0);
                    case RIGHT_FIELD:
                        return new HomeRun(325.0, -50.0);
                    default:
                        throw new IllegalStateException("unsupported home run type".toString());
                }
            }
        }
    }

    public final class ListSprayChart implements SprayChart {
        private final List<SprayPoint> points;
        /**
         * Holds the seven section counts, computed on the first getCountBySections call and then
         * reused; points is final, so the cached counts are built from the same list every time.
         */
        private final Lazy countBySections$delegate;

        @Override
        public List<SprayPoint> getPoints() {
            return this.points;
        }

        @Override
        public SprayChart combine(SprayChart other) {
            return SprayChartCombiner.combine(this, other);
        }

        public List<Integer> getCountBySections() {
            Lazy delegate = this.countBySections$delegate;
            return (List) delegate.getValue();
        }

        public ListSprayChart(List<? extends SprayPoint> raw) {
            List<? extends SprayPoint> list = raw;
            ArrayList<SprayPoint> arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
            Iterator<? extends SprayPoint> it = list.iterator();
            while (it.hasNext()) {
                SprayPoint sprayPoint = it.next();
                SprayPoint current = sprayPoint;
                // Coordinates are truncated toward zero to int for the geometry checks, but the
                // stored point keeps its double values unless it is moved.
                int x = (int) current.getX();
                int y = (int) current.getY();
                // Points past the fence (other than home runs) are pulled back just inside it
                if ((!(sprayPoint instanceof SprayPoint.HomeRun)) && SprayGeometryKt.isBeyondFence(x, y)) {
                    // The angle is measured from home at (160, 296), and the point is then placed
                    // at 98% of the fence radius along that angle around (160, 220). Example: a
                    // Hit at (160, -100) is beyond the fence, its angle is 0, and it becomes a Hit
                    // at about (160.0, -59.3).
                    Pair<Double, Double> sc = SprayGeometryKt.polarToScreen(SprayGeometryKt.angleFromHome(x, y), 0.98d);
                    sprayPoint = sprayPoint.withLocation(sc.getFirst().doubleValue(), sc.getSecond().doubleValue());
                }
                arrayList.add(sprayPoint);
            }
            this.points = arrayList;
            this.countBySections$delegate = LazyKt.lazy(new kotlin.jvm.functions.Function0<ArrayList<Integer>>() {
                @Override
                public final ArrayList<Integer> invoke() {
                    // Indices 0 to 2 hold the outfield slices (sectionDepth of them) and 3 to 6
                    // hold the infield ones (sectionCount more), so this list's size must equal
                    // sectionDepth + sectionCount or set() below goes out of range.
                    ArrayList<Integer> csl = CollectionsKt.arrayListOf(new Integer[] { 0, 0, 0, 0, 0, 0, 0 });
                    List<SprayPoint> lst = ListSprayChart.this.getPoints();
                    ArrayList<Integer> arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(lst, 10));
                    for (Object next : lst) {
                        SprayPoint it = (SprayPoint) next;
                        // Example: an infield point straight up the middle has angle 0 and gets 3
                        // + 50 / 25 = 5; an outfield point at angle -40 gets (50 - 40) / 33.3 = 0.
                        double direction = SprayGeometryKt.angleFromHome((int) it.getX(), (int) it.getY());
                        // Infield sections come after the outfield ones
                        arrayList.add(Integer.valueOf(SprayGeometryKt.isInField((int) it.getX(), (int) it.getY()) ? SprayChartFactory.INSTANCE.getSectionDepth() + sectionIndex(direction, SprayChartFactory.INSTANCE.getSectionCount()) : sectionIndex(direction, SprayChartFactory.INSTANCE.getSectionDepth())));
                    }
                    // A second pass adds each computed index to its slot, so an empty point list
                    // leaves seven zeros.
                    for (Integer idx : arrayList) {
                        int i = idx.intValue();
                        csl.set(i, csl.get(i).intValue() + 1);
                    }
                    return csl;
                }
            });
        }

        /**
         * Splits the angle range [-50, 49] into slices of width 2 * wallDistance / sections and
         * returns the slice that holds the clamped direction. The clamp puts angles outside that
         * range into the first or last slice, and the upper bound of 49 rather than 50 keeps the
         * result below sections. Example with 4 sections: the width is 25, and direction 49 gives
         * 99 / 25 = 3.96, truncated to 3.
         */
        private final int sectionIndex(double direction, int sections) {
            double sectionWidth = ((double)(2 * SprayChartFactory.INSTANCE.getWallDistance()) / (double) sections);
            return (int) ((((double) SprayChartFactory.INSTANCE.getWallDistance() + androidx.core.math.MathUtils.clamp(direction, -SprayChartFactory.INSTANCE.getWallDistance(), (double) SprayChartFactory.INSTANCE.getWallDistance() - (double)1)) / sectionWidth));

        }
    }

    public final class SprayChartCombiner {

        public static SprayChart combine(SprayChart chart, SprayChart other) {
            // The new list holds chart's points first, then other's, and section counts are
            // rebuilt from it; combining with an EmptySprayChart still yields a ListSprayChart.
            return new ListSprayChart(CollectionsKt.plus(chart.getPoints(), other.getPoints()));
        }
    }

    public final class SprayChartFactory {
        static final SprayChartFactory INSTANCE = new SprayChartFactory();

        /**
         * wallDistance bounds the angle clamp in sectionIndex, sectionDepth is both the number of
         * outfield slices and the offset of the infield ones, and sectionCount is the number of
         * infield slices.
         */
        private double wallDistance = 50.0;
        private int sectionCount = 4;
        private int sectionDepth = 3;

        private SprayChartFactory() { }

        public final double getWallDistance() {
            return wallDistance;
        }

        public final int getSectionCount() {
            return sectionCount;
        }

        public final int getSectionDepth() {
            return sectionDepth;
        }

        /**
         * Each call returns a new EmptySprayChart, whose section counts are an empty list rather
         * than seven zeros; empty() and createDefault() delegate here.
         */
        public final SprayChart newEmptyChart() {
            return new EmptySprayChart();
        }

        public final SprayChart empty() {
            return newEmptyChart();
        }

        public final SprayChart createDefault() {
            return newEmptyChart();
        }

        public final SprayChart fromBipList(List<? extends BaseballEvent.BallInPlay> balls) {
            return chartFromPlays(balls);
        }

        public final SprayChart fromStats(List<? extends StatTableModel.StatColumn> stats) {
            return chartFromStats(stats);
        }

        public final SprayChart chartFromPlays(List<? extends BaseballEvent.BallInPlay> balls) {
            if (balls == null) {
                // A null list gives a ListSprayChart with no points, whose counts are seven zeros,
                // unlike newEmptyChart.
                return new ListSprayChart(CollectionsKt.emptyList());
            } else {
                ArrayList<SprayPoint> mapped = new ArrayList<>();

                for (BaseballEvent.BallInPlay bip : balls) {
                    SprayPoint sprayPoint;

                    // A home run whose defenders list is null gets a fixed marker from its
                    // recorded direction; when that direction is null, pointFor sees x = 0 and
                    // picks left field.
                    if (isHomeRunResult(bip.getResult()) && bip.getDefenders() == null) {
                        sprayPoint = pointFor(0.0, 0.0, bip.getHomeRunLocation());
                    } else {
                        // Only the first defender's location is used; an empty defender list or a
                        // defender with no location gives a null point, and the play is skipped.
                        List<Defender> defenders = bip.getDefenders();
                        Defender firstDefender = defenders != null ? CollectionsKt.firstOrNull(defenders) : null;
                        Defender.XYLocation location = firstDefender != null ? firstDefender.getLocation() : null;
                        // Home runs with a location become a HomeRun at that spot, other hit
                        // results a Hit, and everything else an Out; a null result would throw
                        // NullPointerException in the switch of isHitResult.
                        sprayPoint = location != null ?
                                isHomeRunResult(bip.getResult()) ?
                                        new SprayPoint.HomeRun((double)location.x, (double)location.y) :
                                        isHitResult(bip.getResult()) ?
                                                new SprayPoint.Hit((double)location.x, (double)location.y) :
                                                new SprayPoint.Out((double)location.x, (double)location.y) : null;
                    }

                    if (sprayPoint != null) {
                        mapped.add(sprayPoint);
                    }
                }

                return new ListSprayChart(mapped);
            }
        }

        public final SprayChart chartFromStats(List<? extends StatTableModel.StatColumn> stats) {
            if (stats == null) {
                return new ListSprayChart(CollectionsKt.emptyList());
            } else {
                List<? extends StatTableModel.StatColumn> s = stats;
                ArrayList<SprayPoint> arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(s, 10));

                for (Object o : s) {
                    StatTableModel.StatColumn it = (StatTableModel.StatColumn) o;
                    SprayPoint point;
                    if (it.isHomeRun()) {
                        // range.min and range.max serve as the x and y coordinates; for home runs
                        // the direction argument is null, so only x chooses the marker.
                        point = pointFor(it.range.min, it.range.max, null);
                    } else {
                        // isCounted decides between Hit and Out, and every column yields exactly
                        // one point, unlike chartFromPlays, which can drop plays.
                        point = it.isCounted() ? new SprayPoint.Hit(it.range.min, it.range.max) :
                                                 new SprayPoint.Out(it.range.min, it.range.max);
                    }
                    arrayList.add(point);
                }

                return new ListSprayChart(arrayList);
            }
        }

        private final SprayPoint.HomeRun pointFor(double x, double y,
                                                   HomeRunLocation homeRunLocation) {
              // Without a direction, x chooses the marker: below 100 gives left field, above 200
              // gives right field, anything else gives center. Example: x = 150 gives
              // HomeRun(160.0, -100.0).
              if (homeRunLocation == null) {
                  return SprayPoint.companion.homeRunPointAt(
                      x < 100?HomeRunLocation.LEFT_FIELD: x > 200?HomeRunLocation.RIGHT_FIELD: HomeRunLocation.CENTER_FIELD);
              } else {
                  switch (homeRunLocation) {
                      case LEFT_FIELD:
                      case CENTER_FIELD:
                      case RIGHT_FIELD:
                          return SprayPoint.companion.homeRunPointAt(homeRunLocation);
                  }
                }

              // This line is reached only for a direction other than the three handled cases, and
              // the point then keeps the given x and y.
              return new SprayPoint.HomeRun(x, y);
        }

        private final boolean isHomeRunResult(BallInPlayResult r) {
            return r == BallInPlayResult.HOME_RUN;
        }

        /**
         * HOME_RUN counts as a hit here even though chartFromPlays checks for home runs first;
         * results that are not listed fall through to the final false.
         */
        private final boolean isHitResult(BallInPlayResult r) {
            switch(r) {
                case SINGLE:
                case DOUBLE:
                case TRIPLE:
                case HOME_RUN:
                    return true;
                // A dropped third strike is a strikeout, not a hit, so it is drawn as an Out
                // point.
                case DROPPED_THIRD_STRIKE:
                    return false;
            }
            return false;
        }
    }

    public static final class EmptySprayChart implements SprayChart {
        /**
         * Both lists are fixed and empty, so callers of getCountBySections must not assume seven
         * slots.
         */
        private final List<SprayPoint> points = CollectionsKt.emptyList();
        private final List<Integer> sectionCounts = CollectionsKt.emptyList();

        @Override
        public List<SprayPoint> getPoints() {
            return this.points;
        }

        @Override
        public SprayChart combine(SprayChart other) {
            return SprayChartCombiner.combine(this, other);
        }

        public List<Integer> getCountBySections() {
            return this.sectionCounts;
        }
    }
}
