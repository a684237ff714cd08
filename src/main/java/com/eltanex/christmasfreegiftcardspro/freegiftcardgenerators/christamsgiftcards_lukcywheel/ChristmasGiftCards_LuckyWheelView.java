/*
 * Draws the wheel in onDraw from items and the current angle. A spin is a ValueAnimator whose
 * updates rewrite angle and redraw the view. setData, setRound and the listener should be set
 * before startLuckyWheelWithTargetIndex. A spin with no items, or one started while another is
 * running, is ignored. angle is kept between spins, so each spin starts where the previous one
 * stopped.
 */
package com.eltanex.christmasfreegiftcardspro.freegiftcardgenerators.christamsgiftcards_lukcywheel;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.eltanex.christmasfreegiftcardspro.freegiftcardgenerators.christamsgiftcards_Data.ChristmasGiftCards_LuckyItem;

import java.util.ArrayList;
import java.util.List;

/**
 * A wheel of one sector per item, in the item's colour with its text, and a fixed pointer at the
 * top. Sector 0 starts centred under the pointer and the sectors follow clockwise.
 */
public class ChristmasGiftCards_LuckyWheelView extends View {

    public interface LuckyRoundItemSelectedListener {
        /**
         * index is 1-based: the sector at position 0 of the data is reported as 1.
         */
        void LuckyRoundItemSelected(int index);
    }

    private List<ChristmasGiftCards_LuckyItem> items = new ArrayList<>();
    /**
     * The number of full turns added to each spin; each turn also makes the spin 300 ms longer.
     */
    private int round = 1;
    /**
     * Rotation in degrees. The update listener keeps it in [0, 360), and 0 places sector 0 under
     * the pointer.
     */
    private float angle = 0;
    private ValueAnimator animator;
    private LuckyRoundItemSelectedListener listener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final Path pointer = new Path();

    public ChristmasGiftCards_LuckyWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        // One Paint draws the arcs, the text and the pointer, so all of them get this shadow.
        paint.setShadowLayer(3, 0, 0, Color.BLACK);
    }

    public void setData(List<ChristmasGiftCards_LuckyItem> items) {
        // The list is kept by reference, so later changes to it appear at the next redraw.
        this.items = items;
        invalidate();
    }

    public void setRound(int round) {
        this.round = round;
    }

    public void setLuckyRoundItemSelectedListener(LuckyRoundItemSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Turns the wheel clockwise by the set number of full rounds plus what brings the target sector
     * under the pointer, then reports target + 1.
     */
    public void startLuckyWheelWithTargetIndex(final int target) {
        if (items.isEmpty() || (animator != null && animator.isRunning())) {
            return;
        }
        float sweep = 360f / items.size();
        // rest is the extra clockwise turn, in [0, 360), that brings the target under the pointer.
        // Sector i is at the top when angle + i * sweep is a multiple of 360. For example, 8 items
        // give sweep 45; target 2 with angle 30 gives (360 - 90 - 30) % 360 = 240, and 30 + 240 =
        // 270 = 360 - 90. Java's % can return a negative value, so the + 360 and the second % keep
        // rest non-negative.
        float rest = ((360 - target * sweep - angle) % 360 + 360) % 360;
        // The animation always runs upward from angle, so the wheel turns clockwise; round 3 with
        // rest 240 turns 1320 degrees.
        animator = ValueAnimator.ofFloat(angle, angle + round * 360 + rest);
        // One round lasts 1300 ms, and each further round adds 300 ms.
        animator.setDuration(1000 + round * 300L);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // The modulo keeps angle small without changing the drawing, since arcs repeat
                // every 360 degrees.
                angle = (Float) animation.getAnimatedValue() % 360;
                invalidate();
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (listener != null) {
                    // target + 1 is reported without reading the final angle; the two agree
                    // because rest was worked out for this target.
                    listener.LuckyRoundItemSelected(target + 1);
                }
            }
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (items.isEmpty()) {
            return;
        }
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        // At 90 % of the half-side, the pointer's top edge at 1.1 radius lands at 0.99 of the
        // half-side, just inside the view.
        float radius = Math.min(cx, cy) * 0.9f;
        float sweep = 360f / items.size();
        rect.set(cx - radius, cy - radius, cx + radius, cy + radius);
        paint.setTextSize(radius / 7);
        for (int i = 0; i < items.size(); i++) {
            // Android measures angles clockwise from 3 o'clock, so the top is at -90.
            float middle = -90 + angle + i * sweep;
            paint.setColor(items.get(i).color);
            canvas.drawArc(rect, middle - sweep / 2, sweep, true, paint);
            double rad = Math.toRadians(middle);
            paint.setColor(Color.WHITE);
            // The text centre sits 70 % of the radius out along the sector's middle. Adding a
            // third of the text size lowers the baseline, so the text looks vertically centred.
            canvas.drawText(items.get(i).text, cx + (float) (Math.cos(rad) * radius * 0.7),
                    cy + (float) (Math.sin(rad) * radius * 0.7) + paint.getTextSize() / 3, paint);
        }
        pointer.reset();
        // A downward triangle whose base is radius / 10 above the rim and whose tip is radius / 8
        // inside it, so it overlaps the top of the wheel.
        pointer.moveTo(cx - radius / 10, cy - radius - radius / 10);
        pointer.lineTo(cx + radius / 10, cy - radius - radius / 10);
        pointer.lineTo(cx, cy - radius + radius / 8);
        pointer.close();
        paint.setColor(Color.WHITE);
        canvas.drawPath(pointer, paint);
    }
}
