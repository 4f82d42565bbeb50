package com.weldenor.commonutilityandroid.view.buttons;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.util.AttributeSet;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * An image button drawn from up to three stacked layers, each a drawable tinted with its own
 * colours for the normal, pressed (or selected) and disabled states. Layers are set with setLayer
 * and shown once reload is called.
 */
public abstract class AbstractMultiLayerImageButton extends AppCompatImageButton {

    public enum LayerLevel {
        BOTTOM,
        MIDDLE,
        TOP
    }

    private static class Layer {
        Integer drawableRes;
        Integer normalColorRes;
        Integer pressedColorRes;
        Integer disabledColorRes;
    }

    private final Layer[] layers = new Layer[LayerLevel.values().length];

    public AbstractMultiLayerImageButton(Context context) {
        super(context);
    }

    public AbstractMultiLayerImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * A null argument keeps what the layer had. Colours are colour resources; without a pressed
     * or disabled colour the normal one is used for that state.
     */
    public AbstractMultiLayerImageButton setLayer(LayerLevel level, Integer drawableRes, Integer normalColorRes,
                                                  Integer pressedColorRes, Integer disabledColorRes) {
        Layer layer = layers[level.ordinal()];
        if (layer == null) {
            layer = new Layer();
            layers[level.ordinal()] = layer;
        }
        if (drawableRes != null) {
            layer.drawableRes = drawableRes;
        }
        if (normalColorRes != null) {
            layer.normalColorRes = normalColorRes;
        }
        if (pressedColorRes != null) {
            layer.pressedColorRes = pressedColorRes;
        }
        if (disabledColorRes != null) {
            layer.disabledColorRes = disabledColorRes;
        }
        return this;
    }

    /**
     * Draws the layers that have a drawable, bottom first. Without any, the button's own image
     * is tinted with the lowest layer's colours.
     */
    public void reload() {
        List<Drawable> drawables = new ArrayList<>();
        Layer firstColored = null;
        for (Layer layer : layers) {
            if (layer == null) {
                continue;
            }
            if (firstColored == null && layer.normalColorRes != null) {
                firstColored = layer;
            }
            if (layer.drawableRes != null) {
                Drawable drawable = AppCompatResources.getDrawable(getContext(), layer.drawableRes);
                if (drawable != null) {
                    drawables.add(tint(drawable, layer));
                }
            }
        }
        if (!drawables.isEmpty()) {
            setImageDrawable(new LayerDrawable(drawables.toArray(new Drawable[0])));
        } else if (firstColored != null && getDrawable() != null) {
            setImageDrawable(tint(getDrawable(), firstColored));
        }
    }

    private Drawable tint(Drawable drawable, Layer layer) {
        Drawable wrapped = DrawableCompat.wrap(drawable.mutate());
        if (layer.normalColorRes != null) {
            DrawableCompat.setTintList(wrapped, colors(layer));
        }
        return wrapped;
    }

    private ColorStateList colors(Layer layer) {
        int normal = ContextCompat.getColor(getContext(), layer.normalColorRes);
        int pressed = layer.pressedColorRes != null ? ContextCompat.getColor(getContext(), layer.pressedColorRes) : normal;
        int disabled = layer.disabledColorRes != null ? ContextCompat.getColor(getContext(), layer.disabledColorRes) : normal;
        return new ColorStateList(
                new int[][]{
                        new int[]{-android.R.attr.state_enabled},
                        new int[]{android.R.attr.state_pressed},
                        new int[]{android.R.attr.state_selected},
                        new int[]{}
                },
                new int[]{disabled, pressed, pressed, normal});
    }
}
