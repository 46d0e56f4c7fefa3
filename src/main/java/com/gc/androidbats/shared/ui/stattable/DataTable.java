/*
 * Builds a scrollable stat table from a DataSource. It has a fixed label column on the left and a
 * horizontally scrolling block of data columns, with a header row layered over the body that
 * onVerticalScroll can pin at a screen offset. Each data column is its own vertical RecyclerView,
 * holding a header cell, up to 100 value rows and a total cell. The header row repeats those
 * column headers in a second horizontal list that is kept scrolled in step with the body. Sorting
 * lives in one SortState shared by every adapter: a header click updates it, tells the DataSource,
 * and refreshes four adapters through dataChangeListener. No data shows until setDataSource
 * creates the adapters.
 */
package com.gc.androidbats.shared.ui.stattable;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.gc.android.R;
import com.gc.androidbats.application.AndroidVersion;
import com.gc.androidbats.shared.ui.recyclerview.DividerDecoration;

import d.a.a.a.f_2;
import timber.log.Timber;

public class DataTable extends LinearLayout {

    /**
     * Supplies every value the table shows. Columns are indexed from 0, and a sort column of -1,
     * or a null from getSortColumn, stands for the label column. getRowCount decides the empty
     * view and whether a total row exists. The table never reorders rows itself: after
     * onSortChanged it only rebinds, reading the source again.
     */
    public interface DataSource {
        int getColumnCount();
        int getRowCount();
        String getHeaderText(int col);
        String getTotalText(int col);
        String getCellText(int row, int col);
        boolean isSortable();
        Integer getSortColumn();
        boolean isSortAscending();
        void onSortChanged(int col, boolean ascending);
        String getTitle();
        String getRowLabel(int row);
        String getEmptyMessage(Context context);
    }

    /**
     * Called by the click handlers after they change the shared SortState, so the lists rebind
     * against it.
     */
    private interface DataChangeListener {
        void onDataChanged();
    }

    /**
     * Shared by reference among the corner, header-row, body and footer adapters, so a change made
     * in one click handler is seen by all of them on the next bind. sortColumn -1 means the label
     * column. sortable only decides whether the label headers are built as sortable header cells.
     */
    private static class SortState {
        public int sortColumn = -1;
        public boolean sortAscending = false;
        public boolean sortable = true;
    }

    private BaseCellAdapter columnHeaderAdapter;
    private HeaderAdapter cornerAdapter;
    private BaseCellAdapter sideAdapter;
    private BodyRowAdapter bodyAdapter;
    private FooterRowAdapter footerAdapter;

    private FrameLayout headerContainer;
    private RelativeLayout headerRow;
    private RelativeLayout bodyRow;
    private RecyclerView columnHeaderList;
    private RecyclerView cornerHeaderList;
    private RecyclerView bodyList;
    private RecyclerView footerList;
    private RecyclerView sideHeaderList;
    private EmptyStatView emptyView;

    private DataSource dataSource;
    /**
     * Refreshes the column header, body, footer and corner adapters; the side list is not
     * notified. The fields are read when it runs, so it follows the adapters set by the latest
     * setDataSource.
     */
    private DataChangeListener dataChangeListener = new DataChangeListener() {
        @Override
        public void onDataChanged() {
            columnHeaderAdapter.notifyDataSetChanged();
            bodyAdapter.notifyDataSetChanged();
            footerAdapter.notifyDataSetChanged();
            cornerAdapter.notifyDataSetChanged();
        }
    };

    private SortState sortState = new SortState();
    /**
     * Whether onVerticalScroll last left headerRow pinned at the scroll offset.
     */
    private boolean isStuck = false;
    private FrameLayout bodyShadowContainer;
    private FrameLayout footerShadowContainer;
    /**
     * Count of outstanding hardware-layer requests on headerContainer, kept by
     * requestHardwareLayer and releaseHardwareLayer.
     */
    private int hardwareLayerCount;
    /**
     * Set after the first addShadows pass, so later setDataSource calls on newer systems do not
     * add more shadow views and scroll listeners.
     */
    private boolean shadowsAttached = false;
    /**
     * Buffers reused by getLocationOnScreen on every onVerticalScroll, so no array is allocated
     * per scroll event.
     */
    private int[] tableLocation = new int[2];
    private int[] headerLocation = new int[2];

    public DataTable(Context context) {
        super(context);
        initViews();
    }

    public DataTable(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public DataTable(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * On newer systems, fading edge shadows are added once. Otherwise a static vertical border
     * view is added to each container on every call.
     */
    private void updateShadows() {
        if (hasModernApi()) {
            if (!shadowsAttached) {
                addShadows(bodyShadowContainer, bodyList);
                addShadows(footerShadowContainer, footerList);
                shadowsAttached = true;
            }
        } else {
            addBorder(bodyShadowContainer);
            addBorder(footerShadowContainer);
        }
    }

    /**
     * Puts a left and a right shadow over the container, each driven by its own scroll listener on
     * the list. A shadow fading out requests a hardware layer on headerContainer, and one fading
     * in releases it.
     */
    private void addShadows(ViewGroup container, RecyclerView scrollView) {
        final ShadowDecorator leftDecorator = new ShadowDecorator() {
            @Override
            int getShadowDrawableRes() {
                return R.drawable.stat_table_left_shadow;
            }

            @Override
            int getScrollOffset(RecyclerView recyclerView) {
                Rect firstItemRect = new Rect();
                getItemRect(recyclerView, 0, firstItemRect);
                // How far the first item has moved past the left edge; a first item at left -30
                // gives 30. With no view for the first item the rect is empty, and MAX_VALUE is
                // returned, which the listener treats as far from the edge.
                return firstItemRect.isEmpty() ? Integer.MAX_VALUE : firstItemRect.left * -1;
            }

            @Override
            void onShadowShown() {
                releaseHardwareLayer();
            }

            @Override
            void onShadowHidden() {
                requestHardwareLayer();
            }
        };
        container.addView(leftDecorator.getShadowView(getContext()),
                leftDecorator.createLayoutParams(getContext()));
        scrollView.addOnScrollListener(leftDecorator.createScrollListener());

        final ShadowDecorator rightDecorator = new ShadowDecorator() {
            @Override
            int getShadowDrawableRes() {
                return R.drawable.stat_table_right_shadow;
            }

            @Override
            int getScrollOffset(RecyclerView recyclerView) {
                Rect lastItemRect = new Rect();
                // -1 asks getItemRect for the last adapter position.
                getItemRect(recyclerView, -1, lastItemRect);
                // Distance the last item still reaches past the right edge: a last item ending at
                // 1200 in a 1000-wide list gives 200.
                return lastItemRect.isEmpty() ? Integer.MAX_VALUE :
                        lastItemRect.right - recyclerView.getWidth();
            }

            @Override
            FrameLayout.LayoutParams createLayoutParams(Context context) {
                FrameLayout.LayoutParams layoutParams = super.createLayoutParams(context);
                // Places the right shadow against the container's end edge; the left one keeps the
                // default placement.
                layoutParams.gravity = Gravity.END;
                return layoutParams;
            }

            @Override
            void onShadowShown() {
                releaseHardwareLayer();
            }

            @Override
            void onShadowHidden() {
                requestHardwareLayer();
            }
        };
        container.addView(rightDecorator.getShadowView(getContext()),
                rightDecorator.createLayoutParams(getContext()));
        scrollView.addOnScrollListener(rightDecorator.createScrollListener());
    }

    private void addBorder(FrameLayout container) {
        View border = new View(getContext());
        border.setBackgroundResource(R.drawable.stat_table_vertical_border);
        // The border view is as wide as the drawable's intrinsic width and as tall as the
        // container.
        int color = getContext().getDrawable(R.drawable.stat_table_vertical_border).getIntrinsicWidth();
        container.addView(border, new FrameLayout.LayoutParams(color, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * Undoes one requestHardwareLayer. The layer is dropped once the count reaches zero, and a
     * count pushed below zero is logged and reset to 0.
     */
    private void releaseHardwareLayer() {
        hardwareLayerCount--;
        if (hardwareLayerCount <= 0) {
            headerContainer.setLayerType(View.LAYER_TYPE_NONE, null);
        }
        if (hardwareLayerCount < 0) {
            Timber.w("DataTable::forgetHardwareLayer: hardwareLayerCountRef out of range (%d < 0)",
                    hardwareLayerCount);
            hardwareLayerCount = 0;
        }
    }

    /**
     * Adds a DividerDecoration built from the thin divider drawable, with a cool-gray color filter
     * set on it.
     */
    private static void addDivider(RecyclerView recyclerView) {
        Drawable divider = recyclerView.getContext().getDrawable(R.drawable.divider_thin);
        int color = ContextCompat.getColor(recyclerView.getContext(), R.color.cool_gray_light);
        divider.setColorFilter(color, PorterDuff.Mode.DST);
        recyclerView.addItemDecoration(new DividerDecoration(divider));
    }

    /**
     * Builds the whole view tree from each constructor. This LinearLayout holds headerContainer
     * and then emptyView. headerContainer stacks bodyRow and then headerRow, so headerRow is drawn
     * over the top of the body.
     */
    private void initViews() {
        setOrientation(VERTICAL);
        Resources resources = getResources();
        Configuration config = resources.getConfiguration();
        DisplayMetrics metrics = resources.getDisplayMetrics();

        RelativeLayout.LayoutParams cornerHeaderParams;
        RelativeLayout.LayoutParams bodyParams;
        RelativeLayout.LayoutParams footerParams;
        RelativeLayout.LayoutParams headerParams;

        // Screen width in pixels from its dp width, split in three for the label column. For
        // example, 360dp at density 3.0 gives 1080px and a 360px column.
        int screenWidth = (int)((double)config.screenWidthDp * metrics.density);
        int columnWidth = screenWidth / 3;

        headerContainer = new FrameLayout(getContext());

        bodyRow = new RelativeLayout(getContext());

        headerRow = new RelativeLayout(getContext());

        cornerHeaderList = new RecyclerView(getContext());
        cornerHeaderList.setLayoutManager(new LinearLayoutManager(getContext()));
        cornerHeaderParams = new RelativeLayout.LayoutParams(columnWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The id must be set before the RIGHT_OF and BELOW rules below refer to it. View state
        // saving is turned off for this list.
        cornerHeaderList.setId(R.id.datatable_header_column_header_row);
        cornerHeaderList.setSaveEnabled(false);

        footerList = new RecyclerView(getContext());
        // Horizontal list with one header cell per data column, placed in the header row to the
        // right of the corner list.
        LinearLayoutManager lm = new LinearLayoutManager(getContext(), HORIZONTAL, false);
        footerList.setLayoutManager(lm);
        footerParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        footerParams.addRule(RelativeLayout.RIGHT_OF,
                cornerHeaderList.getId());
        footerList.setOverScrollMode(OVER_SCROLL_NEVER);

        footerShadowContainer = new FrameLayout(getContext());
        footerShadowContainer.addView(footerList, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        footerParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        footerParams.addRule(RelativeLayout.RIGHT_OF, cornerHeaderList.getId());

        // Added before the corner list; the RIGHT_OF rule places it wherever it sits in child
        // order.
        headerRow.addView(footerShadowContainer, footerParams);
        headerRow.addView(cornerHeaderList, cornerHeaderParams);

        headerRow.setId(R.id.datatable_header_row_layout);
        headerRow.setSaveEnabled(false);
        headerRow.setBackgroundColor(ContextCompat.getColor(headerRow.getContext(), R.color.white));

        View divider = new View(getContext());
        divider.setBackground(getContext().getDrawable(R.color.cool_gray_dark));
        RelativeLayout.LayoutParams dividerParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                (int)getResources().getDimension(R.dimen.line_weight_thin));
        // The thin divider line sits under the corner header, at the bottom of the header row.
        dividerParams.addRule(RelativeLayout.BELOW, cornerHeaderList.getId());
        headerRow.addView(divider, dividerParams);

        addView(headerContainer, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

        // The header row is layered on top of the body so it can stick while scrolling
        headerContainer.addView(bodyRow, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        headerContainer.addView(headerRow, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        // Background list filling the body row behind the label and data columns.
        sideHeaderList = new RecyclerView(getContext());
        sideHeaderList.setLayoutManager(new LinearLayoutManager(getContext()));
        sideHeaderList.setNestedScrollingEnabled(false);
        addDivider(sideHeaderList);

        // The label column: a vertical list of the title header, the row labels and the totals
        // cell, with nested scrolling turned off.
        columnHeaderList = new RecyclerView(getContext());
        columnHeaderList.setLayoutManager(new LinearLayoutManager(getContext()));
        columnHeaderList.setNestedScrollingEnabled(false);
        columnHeaderList.setMinimumWidth(LayoutParams.WRAP_CONTENT);
        columnHeaderList.setId(R.id.datatable_header_column);
        columnHeaderList.setSaveEnabled(false);
        addDivider(columnHeaderList);

        // Horizontal list of data columns; each item is a whole vertical column list supplied by
        // BodyRowAdapter.
        bodyList = new RecyclerView(getContext());
        bodyList.setLayoutManager(new LinearLayoutManager(getContext(), HORIZONTAL, false));
        bodyList.setOverScrollMode(OVER_SCROLL_NEVER);

        bodyParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT);

        // Fixes the label column to the left edge at a third of the screen width.
        headerParams = new RelativeLayout.LayoutParams(columnWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        headerParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);

        bodyShadowContainer = new FrameLayout(getContext());
        bodyShadowContainer.addView(bodyList, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        RelativeLayout.LayoutParams bodyListParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The data block spans from the label column's right edge to the parent's right edge.
        bodyListParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        bodyListParams.addRule(RelativeLayout.RIGHT_OF, columnHeaderList.getId());

        // Child order sets drawing order: the side list is at the back, then the data block, then
        // the label column on top.
        bodyRow.addView(sideHeaderList, bodyParams);
        bodyRow.addView(bodyShadowContainer, bodyListParams);
        bodyRow.addView(columnHeaderList, headerParams);
        // Touches go to one child only, so a single gesture can't drive the label column and the
        // data block at once.
        bodyRow.setMotionEventSplittingEnabled(false);

        emptyView = new EmptyStatView(getContext());
        emptyView.setVisibility(GONE);
        addView(emptyView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        // Both horizontal lists share scrollListener, so scrolling either one moves the other by
        // the same dx.
        bodyList.addOnScrollListener(scrollListener);

        footerList.addOnScrollListener(scrollListener);
    }

    RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {

        // Mirrors the horizontal scroll to the other list, detaching this listener meanwhile
        private void syncScroll(RecyclerView rv, int dx, int dy) {
            RecyclerView targetView;
            // Only the footer and body lists are mirrored. The target's listener is removed while
            // it scrolls, so its own onScrolled does not send the dx back to the source, and dy is
            // never mirrored.
            if (rv == footerList) {
                bodyList.removeOnScrollListener(this);
                bodyList.scrollBy(dx, 0);
                targetView = bodyList;
            } else if (rv == bodyList) {
                footerList.removeOnScrollListener(this);
                footerList.scrollBy(dx, 0);
                targetView = footerList;
            } else {
                return;
            }
            // Re-attaches the listener to the list that was scrolled by code, so both lists stay
            // paired.
            targetView.addOnScrollListener(this);
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            syncScroll(recyclerView, dx, dy);
        }
    };

    /**
     * Adds one request for a hardware layer on headerContainer. Only the request that raises the
     * count from 0 turns the layer on; two hidden shadows give a count of 2, and one shadow shown
     * again drops it to 1 with the layer still on.
     */
    private void requestHardwareLayer() {
        if (hardwareLayerCount < 0) {
            Timber.w("DataTable::requestHardwareLayer: hardwareLayerCountRef out of range (%d < 0)",
                    hardwareLayerCount);
            hardwareLayerCount = 0;
        }
        if (hardwareLayerCount++ == 0) {
            headerContainer.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        }
    }

    /**
     * Picks between fading shadows and static borders in updateShadows.
     */
    private boolean hasModernApi() {
        return AndroidVersion.getMajorVersion() > 6;
    }

    /**
     * A null source is ignored and the previous adapters stay in place. Each call builds new
     * adapters that share the same SortState; sortAscending is kept from before when there is no
     * sort column.
     */
    public void setDataSource(DataSource dataSource) {
        if (dataSource == null) {
            return;
        }

        this.dataSource = dataSource;
        if (dataSource.getSortColumn() == null) {
            sortState.sortColumn = -1;
        } else {
            sortState.sortColumn = dataSource.getSortColumn();
            sortState.sortAscending = dataSource.isSortAscending();
        }
        
        // Each adapter gets the same SortState and listener, so a click in any of them updates the
        // shared sort and refreshes the lists.
        cornerAdapter = new HeaderAdapter(dataSource, dataChangeListener, sortState);
        cornerHeaderList.setAdapter(cornerAdapter);

        columnHeaderAdapter = new HeaderRowAdapter(dataSource, dataChangeListener, sortState);
        columnHeaderList.setAdapter(columnHeaderAdapter);

        sideAdapter = new SpacerAdapter(dataSource, dataChangeListener);
        sideHeaderList.setAdapter(sideAdapter);

        bodyAdapter = new BodyRowAdapter(dataSource, dataChangeListener, sortState);
        bodyList.setAdapter(bodyAdapter);

        footerAdapter = new FooterRowAdapter(dataSource, dataChangeListener, sortState);
        footerList.setAdapter(footerAdapter);

        // Only the empty message's visibility depends on the row count; the table views stay in
        // place either way.
        emptyView.setVisibility(dataSource.getRowCount() > 0 ? GONE : VISIBLE);
        emptyView.setMessage(dataSource.getEmptyMessage(getContext()));

        // Runs on every call; see updateShadows for what is added again.
        updateShadows();
    }

    public DataSource getDataSource() {
        return dataSource;
    }

    /**
     * Read when header cells are created and bound, so a change takes effect only for cells
     * created or bound afterwards.
     */
    public void setHeaderColumnSortable(boolean headerColumnSortable) {
        sortState.sortable = headerColumnSortable;
    }

    /**
     * Pins headerRow at a screen y offset while the table top is above it. All values are screen
     * coordinates. tableLocation[1] is the label column's top. effectiveHeight is the lowest top
     * the header can have while its bottom stays within the label column. headerHeight is the
     * header's current bottom.
     */
    public void onVerticalScroll(int offset) {
        columnHeaderList.getLocationOnScreen(tableLocation);
        headerRow.getLocationOnScreen(headerLocation);
        int effectiveHeight = tableLocation[1] + columnHeaderList.getHeight() - headerRow.getHeight();
        int headerHeight = headerLocation[1] + headerRow.getHeight();

        // Table top still below the offset, so the header returns to its own place; offset 100
        // with a table top of 140 gives setY(0).
        if (tableLocation[1] > offset) {
            headerRow.setY(0);
            isStuck = false;
        } else if (tableLocation[1] <= offset && headerHeight < effectiveHeight) {
            // Shifts the header down by how far the table top has passed the offset; a table top
            // of 40 with offset 100 gives setY(60).
            headerRow.setY(offset - tableLocation[1]);
            isStuck = true;
        } else if (effectiveHeight >= headerRow.getHeight() + offset && headerHeight >= effectiveHeight) {
            isStuck = false;
        }

        // Keep the header row stuck at the offset
        if (isStuck && effectiveHeight >= offset) {
            // Reapplies the pin whenever the header is still marked stuck and the end of the label
            // column has not passed the offset, even if no branch above moved it.
            headerRow.setY(offset - tableLocation[1]);
            isStuck = true;
        }
    }

    /**
     * Shows a shadow view at one edge of a horizontal list and switches it whenever the list moves
     * within, or beyond, 24 pixels of that edge. Subclasses supply the drawable and the distance
     * from the edge, and receive onShadowShown and onShadowHidden. getShadowView must be called
     * before the listener fires, because the listener acts on the stored view.
     */
    abstract static class ShadowDecorator {
        private View shadowView;

        RecyclerView.OnScrollListener createScrollListener() {
            ShadowDecorator decorator = this;
            return new RecyclerView.OnScrollListener() {
                // -1 matches neither state, so the first onScrolled always goes on to update the
                // shadow.
                private int lastState = -1;

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    int scrollOffset = getScrollOffset(recyclerView);
                    // State 0 means within 24 pixels of the edge, and 1 means farther away,
                    // including MAX_VALUE for an empty rect. A repeat of the last state returns
                    // early.
                    int state = scrollOffset < 24 ? 0 : 1;
                    if (lastState == state) {
                        return;
                    }
                    lastState = state;

                    // f_2 is built for shadowView with 200L and given 1.f for state 1 or 0.f for
                    // state 0, plus onShadowHidden and a callback to onShadowShown, before b() is
                    // called.
                    f_2 fade = f_2.a(shadowView, 200L);
                    fade.a(lastState == 1 ? 1.f : 0.f);
                    fade.a(decorator::onShadowHidden);
                    fade.a(new f_2.c_2() {
                        @Override
                        public void a(boolean wasFaded) {
                            decorator.onShadowShown();
                        }
                    });
                    fade.b();
                }
            };
        }

        FrameLayout.LayoutParams createLayoutParams(Context context) {
            // Width is the drawable's intrinsic width, and the height matches the container.
            int shadowWidth = context.getDrawable(getShadowDrawableRes()).getIntrinsicWidth();
            return new FrameLayout.LayoutParams(shadowWidth, ViewGroup.LayoutParams.MATCH_PARENT);
        }

        abstract void onShadowShown();

        abstract void onShadowHidden();

        abstract int getScrollOffset(RecyclerView recyclerView);

        abstract int getShadowDrawableRes();

        /**
         * Creates the view on the first call and returns the same view afterwards, ignoring later
         * contexts. MULTIPLY blending on its hardware layer darkens what lies beneath rather than
         * painting over it.
         */
        View getShadowView(Context context) {
            if (shadowView == null) {
                shadowView = new View(context);
                shadowView.setBackgroundResource(getShadowDrawableRes());
                Paint paint = new Paint();
                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.MULTIPLY));
                shadowView.setLayerType(View.LAYER_TYPE_HARDWARE, paint);
            }
            return shadowView;
        }

        /**
         * Fills rect with the item's bounds in the list's coordinates, or empties it when the item
         * has no view holder. A negative row counts from the end: with 10 items, -1 gives position
         * 10 - 1 = 9.
         */
        static void getItemRect(RecyclerView recyclerView, int row, Rect rect) {
            RecyclerView.ViewHolder viewHolder;
            if (row >= 0) {
                viewHolder = recyclerView.findViewHolderForAdapterPosition(row);
            } else {
                viewHolder = recyclerView.findViewHolderForAdapterPosition(recyclerView.getAdapter().getItemCount() - row * -1);
            }
            if (viewHolder == null || viewHolder.itemView == null) {
                rect.setEmpty();
                return;
            }

            viewHolder.itemView.getDrawingRect(rect);
            // getDrawingRect gives the item's own coordinates; the offset moves them into the
            // list's coordinates, so left goes negative once the item scrolls past the start.
            recyclerView.offsetDescendantRectToMyCoords(viewHolder.itemView, rect);
        }
    }

    /**
     * Item count and view types follow BaseCellAdapter with column -1. Every cell is a
     * HeaderTextViewHolder, header-styled unless its type is 1.
     */
    static class SpacerAdapter extends BaseCellAdapter {

        SpacerAdapter(DataSource dataSource, DataChangeListener listener) {
            super(dataSource, -1, null);
        }

        @Override
        public void onBindViewHolder(BaseViewHolder holder, int position) {
            CellViewHolder cellHolder = (CellViewHolder)holder;
        }

        @Override
        public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            TextView textView = new TextView(parent.getContext());
            return new HeaderTextViewHolder(textView, viewType != 1);
        }
    }

    /**
     * One data column as a vertical list. Position 0 is the header cell, then come up to 100 value
     * rows, then a total cell when there are rows. columnIndex picks the column in the DataSource,
     * and the flags from setSortState decide how the header is drawn.
     */
    static class BaseCellAdapter extends RecyclerView.Adapter<BaseViewHolder> {

        DataSource dataSource;
        private boolean isSortedColumn;
        private boolean isAscending;
        private int columnIndex;
        private View.OnClickListener clickListener;

        BaseCellAdapter(DataSource dataSource, int column, View.OnClickListener clickListener) {
            this.dataSource = dataSource;
            this.columnIndex = column;
            this.clickListener = clickListener;
        }

        @Override
        public void onBindViewHolder(BaseViewHolder holder, int position) {
            // Position 0 is tested first, so with no rows the single item is the header. Value
            // cells map to row position - 1; position 3 shows row 2.
            if (position == 0) {
                ColumnHeaderCellViewHolder cellHolder = (ColumnHeaderCellViewHolder) holder;
                cellHolder.bindText(dataSource.getHeaderText(columnIndex));
                cellHolder.bindSortState(isSortedColumn, isAscending);
            } else if (position == getItemCount() - 1) {
                holder.bindText(dataSource.getTotalText(columnIndex));
            } else {
                CellViewHolder cellHolder = (CellViewHolder)holder;
                cellHolder.bindText(dataSource.getCellText(position - 1, columnIndex));
            }
        }

        void setSortState(boolean isSortedColumn, boolean isAscending) {
            this.isSortedColumn = isSortedColumn;
            this.isAscending = isAscending;
        }

        @Override
        public int getItemCount() {
            // 250 rows give 100 + 2 = 102 items, and 0 rows give only the header.
            int itemCount = dataSource.getRowCount();
            if (itemCount > 100) {
                itemCount = 100;
            }
            // Column header + capped rows + 1 for the total row when there is data
            return (hasTotalRow() ? 2 : 1) + itemCount;
        }

        /**
         * If there are no rows, there will be no total row.
         */
        private boolean hasTotalRow() {
            return dataSource.getRowCount() > 0;
        }

        @Override
        public int getItemViewType(int position) {
            // Types: 0 is the header cell, 2 the total cell and 1 a value cell. onCreateViewHolder
            // here and in the subclasses switches on these values.
            if (position == 0) {
                return 0;
            } else if (position == getItemCount() - 1 && hasTotalRow()) {
                return 2;
            } else {
                return 1;
            }
        }

        @Override
        public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == 0) {
                View v = LayoutInflater.from(parent.getContext()).inflate(
                        R.layout.item_data_table_header, parent, false);
                // Only header cells receive clickListener.
                v.setOnClickListener(clickListener);
                return new ColumnHeaderCellViewHolder(v);
            }
            TextView textView = new TextView(parent.getContext());
            return viewType == 2 ? new TotalCellViewHolder(textView) : new CellViewHolder(textView);
        }
    }

    /**
     * Label column content: the title at position 0, row labels for the value rows and the totals
     * string last. It uses the same item count as a data column, so its rows line up with theirs.
     */
    static class HeaderRowAdapter extends BaseCellAdapter {

        private SortState sortState;

        HeaderRowAdapter(DataSource dataSource, DataChangeListener listener, SortState state) {
            super(dataSource, -1, null);
            sortState = state;
        }

        @Override
        public void onBindViewHolder(BaseViewHolder holder, int position) {
            if (position == 0) {
                if (sortState.sortable) {
                    ColumnHeaderCellViewHolder cellHolder = (ColumnHeaderCellViewHolder) holder;
                    cellHolder.bindText(dataSource.getTitle());
                    // The label column counts as sorted when sortColumn is -1.
                    cellHolder.bindSortState(sortState.sortColumn == -1, sortState.sortAscending);
                } else {
                    holder.bindText(dataSource.getTitle());
                }
            } else if (position == getItemCount() - 1) {
                holder.bindText(R.string.totals);
            } else {
                CellViewHolder cellHolder = (CellViewHolder)holder;
                cellHolder.bindText(dataSource.getRowLabel(position - 1));
            }
        }

        @Override
        public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // The sortable header layout is used only when sortable is set. Otherwise the title is
            // a plain TextView, header-styled because isHeader is viewType != 1, which also styles
            // type 2.
            if (viewType == 0 && sortState.sortable) {
                View v = LayoutInflater.from(parent.getContext()).inflate(
                        R.layout.item_data_table_header_column_header, parent, false);
                return new ColumnHeaderCellViewHolder(v);
            }
            TextView textView = new TextView(parent.getContext());
            return new HeaderTextViewHolder(textView, viewType != 1);
        }
    }

    /**
     * A single-cell corner header over the label column. A click toggles the direction if this
     * column is already sorted, otherwise sorts descending.
     */
    static class HeaderAdapter extends BaseCellAdapter {
        private DataChangeListener changeListener;
        private SortState sortState;

        HeaderAdapter(DataSource dataSource, DataChangeListener listener, SortState state) {
            super(dataSource, -1, null);
            changeListener = listener;
            sortState = state;
        }

        @Override
        public void onBindViewHolder(BaseViewHolder holder, int position) {
            // Only position 0 exists, since getItemCount returns 1.
            if (position == 0) {
                if (sortState.sortable) {
                    ColumnHeaderCellViewHolder cellHolder = (ColumnHeaderCellViewHolder)holder;
                    cellHolder.bindText(dataSource.getTitle());
                    cellHolder.bindSortState(sortState.sortColumn == -1, sortState.sortAscending);
                } else {
                    holder.bindText(dataSource.getTitle());
                }
            }
        }

        @Override
        public int getItemCount() {
            return 1;
        }

        @Override
        public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == 0 && sortState.sortable) {
                View v = LayoutInflater.from(parent.getContext()).inflate(
                        R.layout.item_data_table_header_column_header, parent, false);
                // Acts only if the DataSource is sortable at click time. sortAscending is computed
                // before sortColumn is overwritten, because the toggle test reads the old column.
                v.setOnClickListener(view -> {
                    if (dataSource.isSortable()) {
                        sortState.sortAscending = sortState.sortColumn == -1 ?
                                !sortState.sortAscending : false;
                        sortState.sortColumn = -1;
                        dataSource.onSortChanged(sortState.sortColumn, sortState.sortAscending);
                        // Rebinds the lists so every header redraws from the shared state.
                        changeListener.onDataChanged();
                    }
                });
                return new ColumnHeaderCellViewHolder(v);
            }
            TextView textView = new TextView(parent.getContext());
            return new HeaderTextViewHolder(textView, viewType != 1);
        }
    }

    /**
     * Header row above the data: one item per data column, each a one-cell list showing that
     * column's header only, kept scrolled in step with bodyList.
     */
    static class FooterRowAdapter extends RecyclerView.Adapter<RowViewHolder> {

        private DataChangeListener listener;
        private DataSource dataSource;
        private SortState sortState;

        FooterRowAdapter(DataSource dataSource, DataChangeListener listener, SortState state) {
            this.dataSource = dataSource;
            this.listener = listener;
            sortState = state;
            if (dataSource.getSortColumn() != null) {
                dataSource.getSortColumn().intValue();
                dataSource.isSortAscending();
            }
        }

        @Override
        public void onBindViewHolder(RowViewHolder holder, int position) {
            // Built on every bind and capturing holder, so the column is read at click time from
            // the holder's adapter position rather than the bound position.
            View.OnClickListener clickListener = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (dataSource.isSortable()) {
                        int col = holder.getAdapterPosition();
                        // The same column toggles direction, and a new column starts descending.
                        // If column 2 is sorted descending, clicking 2 makes it ascending;
                        // clicking 4 then sorts column 4 descending.
                        if (col == sortState.sortColumn) {
                            sortState.sortAscending = !sortState.sortAscending;
                        } else {
                            sortState.sortColumn = col;
                            sortState.sortAscending = false;
                        }
                        dataSource.onSortChanged(col, sortState.sortAscending);
                        listener.onDataChanged();
                    }
                }
            };
            // A new one-cell adapter per bind, given this column's sort flags from the shared
            // state.
            final BaseCellAdapter adapter = new ClickableHeaderAdapter(dataSource, position, clickListener);
            adapter.setSortState(position == sortState.sortColumn, sortState.sortAscending);
            holder.setCellAdapter(adapter);
        }

        @Override
        public int getItemCount() {
            return dataSource.getColumnCount();
        }

        @Override
        public RowViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            RecyclerView rowItem = new RecyclerView(parent.getContext());
            rowItem.setLayoutManager(new LinearLayoutManager(parent.getContext()));
            rowItem.setNestedScrollingEnabled(false);
            return new RowViewHolder(rowItem);
        }
    }

    /**
     * A BaseCellAdapter cut down to its first item, the header cell, which carries the click
     * listener.
     */
    static class ClickableHeaderAdapter extends BaseCellAdapter {

        ClickableHeaderAdapter(DataSource dataSource, int column, View.OnClickListener listener) {
            super(dataSource, column, listener);
        }

        @Override
        public int getItemCount() {
            return 1;
        }
    }

    /**
     * The body: one vertical cell list per column. Clicking a column's header toggles its
     * direction, or switches to that column sorting descending.
     */
    static class BodyRowAdapter extends RecyclerView.Adapter<RowViewHolder> {

        private DataSource dataSource;
        private DataChangeListener listener;
        private SortState sortState;

        BodyRowAdapter(DataSource dataSource, DataChangeListener listener, SortState state) {
            this.dataSource = dataSource;
            this.listener = listener;
            sortState = state;
        }

        @Override
        public void onBindViewHolder(RowViewHolder holder, int position) {
            View.OnClickListener clickListener = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (dataSource.isSortable()) {
                        // Read at click time, so it matches the column's current position.
                        int col = holder.getAdapterPosition();
                        if (col == sortState.sortColumn) {
                            sortState.sortAscending = !sortState.sortAscending;
                        } else {
                            sortState.sortColumn = col;
                            sortState.sortAscending = false;
                        }
                        dataSource.onSortChanged(col, sortState.sortAscending);
                        listener.onDataChanged();
                    }
                }
            };
            // Each column gets a fresh full BaseCellAdapter for its index, with the header drawn
            // as sorted when it is the shared sort column.
            final BaseCellAdapter adapter = new BaseCellAdapter(dataSource, position, clickListener);
            adapter.setSortState(position == sortState.sortColumn, sortState.sortAscending);
            holder.setCellAdapter(adapter);
        }

        @Override
        public int getItemCount() {
            return dataSource.getColumnCount();
        }

        @Override
        public RowViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            RecyclerView rowItem = new RecyclerView(parent.getContext());
            rowItem.setLayoutManager(new LinearLayoutManager(parent.getContext()));
            rowItem.setNestedScrollingEnabled(false);
            return new RowViewHolder(rowItem);
        }
    }

    /**
     * Holds one column's vertical list. The divider decoration is added once per holder, not on
     * each bind.
     */
    static class RowViewHolder extends RecyclerView.ViewHolder {

        private RecyclerView rowList;

        RowViewHolder(RecyclerView rowList) {
            super(rowList);
            this.rowList = rowList;
            addDivider(rowList);
        }

        void setCellAdapter(BaseCellAdapter adapter) {
            // swapAdapter is called with false, so the existing cell views are not removed and
            // recycled before the new adapter binds.
            rowList.swapAdapter(adapter, false);
        }
    }

    /**
     * Gives every cell full width, cell_height height and a cell_width minimum width. Subclasses
     * rely on these LayoutParams already being set.
     */
    abstract static class BaseViewHolder extends RecyclerView.ViewHolder {
        BaseViewHolder(View itemView) {
            super(itemView);
            itemView.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    itemView.getResources().getDimensionPixelSize(R.dimen.cell_height)));
            itemView.setMinimumWidth(itemView.getResources().getDimensionPixelSize(R.dimen.cell_width));
        }

        abstract void bindText(int resId);
        abstract void bindText(String text);
    }

    static class CellViewHolder extends BaseViewHolder {

        TextView textView;

        CellViewHolder(TextView textView) {
            super(textView);
            // Below API 23 (M) the Context overload of setTextAppearance is used, because the
            // single-argument form is not available there.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                textView.setTextAppearance(textView.getContext(), R.style.Font_Body3);
            } else {
                textView.setTextAppearance(R.style.Font_Body3);
            }
            textView.setGravity(Gravity.CENTER);
            this.textView = textView;
            textView.setBackground(textView.getContext().getDrawable(R.color.white));
        }

        void bindText(int resId) {
            textView.setText(resId);
        }

        void bindText(String text) {
            textView.setText(text);
        }
    }

    static class HeaderTextViewHolder extends CellViewHolder {

        HeaderTextViewHolder(TextView textView, boolean isHeader) {
            super(textView);
            textView.setGravity(Gravity.CENTER_VERTICAL);
            textView.setPadding(textView.getResources().getDimensionPixelSize(R.dimen.small), 0, 0, 0);
            // Non-null because BaseViewHolder has already set the params. Only the width changes,
            // and the cell height is kept.
            ViewGroup.LayoutParams params = textView.getLayoutParams();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            textView.setLayoutParams(params);
            // Header-styled cells are bold, all caps, with a white background.
            if (isHeader) {
                textView.setAllCaps(true);
                textView.setTypeface(textView.getTypeface(), Typeface.BOLD);
                textView.setBackgroundColor(ContextCompat.getColor(textView.getContext(), R.color.white));
            }
        }
    }

    static class ColumnHeaderCellViewHolder extends BaseViewHolder {

        TextView textView;
        View upTriangle;
        View downTriangle;
        View underline;

        ColumnHeaderCellViewHolder(View itemView) {
            super(itemView);
            // Binding runs before the styling below, which uses the bound textView.
            ButterKnife.bind(this, itemView);
            textView.setAllCaps(true);
            textView.setGravity(Gravity.CENTER);
            textView.setTypeface(textView.getTypeface(), Typeface.BOLD);
        }

        @Override
        void bindText(int resId) {
            textView.setText(resId);
        }

        @Override
        void bindText(String text) {
            textView.setText(text);
        }

        /**
         * A sorted column gets blue text, the underline and one triangle for its direction.
         * Otherwise the text is off-black and the underline and both triangles are hidden.
         * INVISIBLE keeps their space, so the text does not shift between states.
         */
        private void bindSortState(boolean isSortedColumn, boolean isAscending) {
            if (isSortedColumn) {
                int blue = ContextCompat.getColor(textView.getContext(), R.color.blue);
                textView.setTextColor(blue);
                underline.setVisibility(View.VISIBLE);
                // Ascending shows the up triangle and descending the down one.
                upTriangle.setVisibility(isAscending ? View.VISIBLE : View.INVISIBLE);
                downTriangle.setVisibility(isAscending ? View.INVISIBLE : View.VISIBLE);
            } else {
                int black = ContextCompat.getColor(textView.getContext(), R.color.off_black);
                textView.setTextColor(black);
                underline.setVisibility(View.INVISIBLE);
                upTriangle.setVisibility(View.INVISIBLE);
                downTriangle.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * A value cell restyled in bold and all caps for the total row.
     */
    static class TotalCellViewHolder extends CellViewHolder {

        TotalCellViewHolder(TextView textView) {
            super(textView);
            textView.setAllCaps(true);
            textView.setTypeface(textView.getTypeface(), Typeface.BOLD);
        }
    }
}
