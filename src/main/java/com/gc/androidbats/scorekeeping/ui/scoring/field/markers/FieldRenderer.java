/*
 * Owns every field layer and computes, from one bounding size, where each shape, base, foul line,
 * box and fielder label goes, then draws them back to front. layout must run before draw or any
 * getter, since draw dereferences the lines and boxes that layout sets. Layers are laid out in
 * dependency order: the infield, bases, mound and labels all derive from the fitted dirt size and
 * from the arc top the dirt layer computes. The base and position maps are reused, and their
 * entries are replaced on every layout.
 */
package com.gc.androidbats.scorekeeping.ui.scoring.field.markers;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.Size;

import com.gc.android.R;
import com.gc.androidbats.core.models.enums.Sport;
import com.gc.androidbats.repository.models.basic.Team;
import com.gc.androidbats.scorekeeping.ui.scoring.field.Direction;
import com.gc.androidbats.scorekeeping.ui.scoring.field.FieldShapes;
import com.gc.sabertooth.baseball.models.enums.Base;
import com.gc.sabertooth.baseball.models.enums.Position;

import app.util.PaintFactory;

import java.util.EnumMap;
import java.util.List;

public class FieldRenderer extends FieldLayer {

    private OutfieldLayer outfieldLayer;
    private GrassLayer grassLayer;
    private InfieldLayer infieldLayer;
    private HomePlateLayer homePlateLayer;
    private ArcMarker firstBaseLayer;
    private ArcMarker secondBaseLayer;
    private ArcMarker thirdBaseLayer;
    private PitcherPlateLayer pitcherPlateLayer;
    private DirtLayer dirtLayer;
    private Point leftLineStart;
    private Point leftLineEnd;
    private Point rightLineStart;
    private Point rightLineEnd;
    private Rect leftBox;
    private Rect rightBox;
    /**
     * Filled by layout; getBaseLocations hands out this same map, so callers see each re-layout.
     */
    private EnumMap<Position, Point> positionLocations;
    private EnumMap<Base, Point> baseLocations;
    private int maxLabelHeight;
    private int baseBoxSize;
    private Sport sport;
    private Point pitcherMound;

    public FieldRenderer(Context context) {
        super(context);

        grassLayer = new GrassLayer(context);
        outfieldLayer = new OutfieldLayer(context);
        dirtLayer = new DirtLayer(context);
        infieldLayer = new InfieldLayer(context);
        homePlateLayer = new HomePlateLayer(context);
        firstBaseLayer = new ArcMarker(context, Direction.LEFT);
        secondBaseLayer = new ArcMarker(context, Direction.DOWN);
        thirdBaseLayer = new ArcMarker(context, Direction.RIGHT);
        pitcherPlateLayer = new PitcherPlateLayer(context);
        positionLocations = new EnumMap<>(Position.class);
        baseLocations = new EnumMap<>(Base.class);
    }

    /**
     * Fits the shape to 85% of the bounds width and 85% of requiredHeight, and the tighter limit
     * decides; e.g. 1000 and 670 give limits 850 and 569, 569·1.173 → 667, so 667×568.
     */
    private Size fitFieldSize(Size bounds, int requiredHeight) {
        float widthFactor = 0.85f;
        float heightFactor = 0.85f;

        int maxWidth = (int) (bounds.getWidth() * widthFactor);
        int maxHeight = (int) (requiredHeight * heightFactor);

        // Keep a width to height ratio of 1.173 inside the bounds
        int fieldWidth = Math.min(maxWidth, (int) (maxHeight * 1.173f));

        return new Size(fieldWidth, (int) (fieldWidth / 1.173f));
    }

    /**
     * Creates the layer's paint
     *
     * @param context the context used for the paint
     * @return the layer's paint
     */
    @Override
    public Paint createPaint(Context context) {
        Paint paint = PaintFactory.strokePaint(context, R.color.white, R.dimen.line_weight);
        paint.setAntiAlias(true);

        return paint;
    }

    public EnumMap<Base, Point> getBaseLocations() {
        return baseLocations;
    }

    /**
     * Copies the stored map, so the adjustments below never change the layout. LR_CENTER splits
     * center into two labels 1.5 label heights either side (e.g. ±105 at height 70), and ROVER
     * adds the short fielder one label below center. Other types keep the copy as laid out. A
     * prior layout and a non-null type are needed, or centerPos or the switch throws.
     */
    public EnumMap<Position, Point> getPositionLocations(Team.ShortFielderType sfType) {
        EnumMap<Position, Point> locations = new EnumMap<>(positionLocations);
        Point centerPos = locations.get(Position.CENTER_FIELDER);

        switch (sfType) {
            case LR_CENTER:
                locations.put(Position.CENTER_FIELDER, new Point(centerPos.x - maxLabelHeight * 3 / 2, centerPos.y));
                locations.put(Position.SHORT_FIELDER, new Point(centerPos.x + maxLabelHeight * 3 / 2, centerPos.y));
                break;

            case ROVER:
                locations.put(Position.SHORT_FIELDER, new Point(centerPos.x, centerPos.y + maxLabelHeight));
                break;
        }

        return locations;
    }

    /**
     * Painted back to front; the infield layer is drawn only for BASEBALL, so other sports show
     * dirt there. The white lines and boxes are drawn last, on top.
     */
    public void draw(Canvas canvas) {
        grassLayer.draw(canvas);
        outfieldLayer.draw(canvas);

        dirtLayer.draw(canvas);
        if (sport == Sport.BASEBALL) {
            infieldLayer.draw(canvas);
        }
        homePlateLayer.draw(canvas);
        firstBaseLayer.draw(canvas);
        secondBaseLayer.draw(canvas);
        thirdBaseLayer.draw(canvas);

        pitcherPlateLayer.draw(canvas);

        canvas.drawLine(leftLineStart.x, leftLineStart.y, leftLineEnd.x, leftLineEnd.y, paint);
        canvas.drawLine(rightLineStart.x, rightLineStart.y, rightLineEnd.x, rightLineEnd.y, paint);
        canvas.drawRect(leftBox, paint);
        canvas.drawRect(rightBox, paint);
    }

    public void layout(Point offset, Size bounds) {
        // Example with bounds 1000×800: panel 1000×700, and 70% of the 100-pixel bottom strip
        // gives maxLabelHeight 70.
        float panelHeightRatio = 0.875f;

        Size panelSize = new Size(bounds.getWidth(), (int) (bounds.getHeight() * panelHeightRatio));
        maxLabelHeight = (int) (bounds.getHeight() * (1.0f - panelHeightRatio) * 0.7f);

        grassLayer.layout(offset, panelSize);

        // Padding is 7.5% of the full height (60 here), and half of it (30) separates the outfield
        // bottom from the dirt apex.
        int fieldPadding = (int) (bounds.getHeight() * 0.075f);
        int groundVSpacing = (int) (fieldPadding * 0.5f);
        Size outfieldSize = new Size(panelSize.getWidth(), panelSize.getHeight() - fieldPadding);
        outfieldLayer.layout(offset, outfieldSize);

        // Fit the dirt area to size
        int baseY = outfieldSize.getHeight() + groundVSpacing;
        // Example: baseY 670, ground 667×568, dirt apex at (500, 670), the panel's horizontal
        // middle.
        Size groundSize = fitFieldSize(panelSize, baseY);
        Point dirtOffset = new Point(panelSize.getWidth() / 2, baseY);
        dirtLayer.layout(dirtOffset, groundSize);

        Point arcTop = dirtLayer.getArcTop();

        // The diamond's bottom point is at the outfield bottom (y 640); 0.47368422 of the ground
        // width gives 315, the same factor DirtLayer uses before its 1.1 widening.
        Point infieldOffset = new Point(dirtOffset.x, outfieldSize.getHeight());
        int infieldSize = (int) (groundSize.getWidth() * 0.47368422f);
        Size infieldSizeSquare = new Size(infieldSize, infieldSize);
        infieldLayer.layout(infieldOffset, infieldSizeSquare);

        int plateY = outfieldSize.getHeight() + (int) (fieldPadding * 0.2f);
        Point homePlateOffset = new Point(dirtOffset.x, plateY);
        // The quarter is truncated before doubling, so the size is always even: 315 → 78 → 156.
        // Home gets half of that (78) and the bases half again (39).
        baseBoxSize = (int) (infieldSize * 0.25f) * 2;
        Size homePlateSize = new Size(baseBoxSize / 2, baseBoxSize / 2);
        homePlateLayer.setCenterAndSize(homePlateOffset, homePlateSize);

        Size baseSize = new Size(homePlateSize.getWidth() / 2, homePlateSize.getWidth() / 2);
        // Same geometry as the infield path, so the markers sit on its corners: inset
        // (int)(315·√2/2) = 222 puts first at (722, 418), second at (500, 196) and third at (278,
        // 418).
        List<Point> basePoints = FieldShapes.createBasePoints(infieldOffset, infieldSize);

        Point firstBase = basePoints.get(Base.FIRST.toInt());
        firstBaseLayer.setPositionAndSize(firstBase, baseSize);

        Point secondBase = basePoints.get(Base.SECOND.toInt());
        secondBaseLayer.setPositionAndSize(secondBase, baseSize);

        Point thirdBase = basePoints.get(Base.THIRD.toInt());
        thirdBaseLayer.setPositionAndSize(thirdBase, baseSize);

        // The mound shares first base's y, the line through first and third, centered on x.
        pitcherMound = new Point(dirtOffset.x, basePoints.get(Base.FIRST.toInt()).y);
        pitcherPlateLayer.setCenterAndSize(pitcherMound, baseSize);

        int lineYOffset = (int) (fieldPadding * 0.32f);
        int paddedY = outfieldSize.getHeight() + lineYOffset;
        int lineLength = panelSize.getWidth() / 2;

        // Each line starts at a panel edge, half the panel width above paddedY, so it runs at 45°
        // toward home; e.g. paddedY 640 + 19 = 659 and a start y of 159.
        leftLineStart = new Point(0, paddedY - lineLength);
        rightLineStart = new Point(panelSize.getWidth(), paddedY - lineLength);

        // Width and spacing scale with the home plate marker's radius. The lines stop lineSpacing
        // short of home, and each box hangs 4.5 line widths down from its line end, on the side
        // facing home.
        int lineWidth = (int) (homePlateLayer.getRadius() * 0.25f);
        int lineSpacing = (int) (lineWidth * 2.5f);

        leftLineEnd = new Point(dirtOffset.x - lineSpacing, paddedY - lineSpacing);
        rightLineEnd = new Point(dirtOffset.x + lineSpacing, paddedY - lineSpacing);

        leftBox = new Rect(leftLineEnd.x, leftLineEnd.y, leftLineEnd.x + lineWidth, leftLineEnd.y + (int) (lineWidth * 4.5f));
        rightBox = new Rect(rightLineEnd.x - lineWidth, rightLineEnd.y, rightLineEnd.x, rightLineEnd.y + (int) (lineWidth * 4.5f));

        // Layout position markers
        // Catcher
        positionLocations.put(Position.CATCHER, new Point(homePlateOffset.x, panelSize.getHeight() + (int) (maxLabelHeight * 0.3f) + maxLabelHeight / 2));

        // Basemen and shortstop
        Point firstBaseMan = new Point(basePoints.get(Base.FIRST.toInt()).x + maxLabelHeight / 2, arcTop.y - maxLabelHeight);
        // The first baseman sits half a label right of first base and one label above the dirt arc
        // top; the third baseman mirrors this at third base.
        positionLocations.put(Position.FIRST_BASEMAN, firstBaseMan);

        // The middle infielders sit 1.5 labels inside the corner basemen, 1.3 infield sizes above
        // the infield bottom: 640 − 409 = 231.
        Point secondBaseMan = new Point(firstBaseMan.x - maxLabelHeight * 3 / 2, infieldOffset.y - (int) (infieldSize * 1.3f));
        positionLocations.put(Position.SECOND_BASEMAN, secondBaseMan);

        Point thirdBaseMan = new Point(basePoints.get(Base.THIRD.toInt()).x - maxLabelHeight / 2, firstBaseMan.y);
        positionLocations.put(Position.THIRD_BASEMAN, thirdBaseMan);

        Point shortStop = new Point(thirdBaseMan.x + maxLabelHeight * 3 / 2, secondBaseMan.y);
        positionLocations.put(Position.SHORT_STOP, shortStop);

        // Pitcher
        Point pitcherPosition = new Point(pitcherMound.x, thirdBaseMan.y - maxLabelHeight / 5);
        // Centered over the mound, a fifth of a label (14) above the corner basemen's row.
        positionLocations.put(Position.PITCHER, pitcherPosition);

        // Outfielders
        Point leftFielder = new Point(basePoints.get(Base.THIRD.toInt()).x - maxLabelHeight, arcTop.y - groundSize.getWidth() / 2 + maxLabelHeight / 3);
        // Left and right fielders sit one label outside third and first; their y is half the
        // ground width above the arc top, lowered by a third of a label.
        positionLocations.put(Position.LEFT_FIELDER, leftFielder);

        Point rightFielder = new Point(basePoints.get(Base.FIRST.toInt()).x + maxLabelHeight, leftFielder.y);
        positionLocations.put(Position.RIGHT_FIELDER, rightFielder);

        // One label above the corner outfielders, on home plate's x.
        Point centerFielder = new Point(homePlateOffset.x, leftFielder.y - maxLabelHeight);
        positionLocations.put(Position.CENTER_FIELDER, centerFielder);

        // Layout bases
        baseLocations.put(Base.HOME, homePlateOffset);
        // HOME holds the same Point as homePlateOffset; the other entries are the createBasePoints
        // points.
        baseLocations.put(Base.FIRST, basePoints.get(Base.FIRST.toInt()));
        baseLocations.put(Base.SECOND, basePoints.get(Base.SECOND.toInt()));
        baseLocations.put(Base.THIRD, basePoints.get(Base.THIRD.toInt()));
    }

    public void setSport(Sport sport) {
        this.sport = sport;
    }

    /**
     * 0 until layout has run.
     */
    public int getBaseBoxSize() {
        return baseBoxSize;
    }

    /**
     * null until layout has run.
     */
    public Point getHomePlateLocation() {
        return baseLocations.get(Base.HOME);
    }

    public int getMaxLabelHeight() {
        return maxLabelHeight;
    }

    public Point getPitcherMoundPosition() {
        return pitcherMound;
    }
}
