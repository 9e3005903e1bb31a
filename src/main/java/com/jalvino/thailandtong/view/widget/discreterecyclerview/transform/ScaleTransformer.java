/*
 * Scales an item uniformly, from 1 at the centre down to minScale at one item away and beyond.
 * Builder sets minScale, which defaults to 0.8.
 */
package com.jalvino.thailandtong.view.widget.discreterecyclerview.transform;

import android.view.View;

/**
 * Shrinks an item as it leaves the centre, down to minScale one item away.
 */
public class ScaleTransformer {
    private float minScale = 0.8f;

    public void transformItem(View item, float position) {
        // With minScale 0.8, position 0.5 gives 1 − 0.2 × 0.5 = 0.9; any position past ±1 is
        // clamped to 0.8.
        float scale = 1 - (1 - minScale) * Math.min(1, Math.abs(position));
        item.setScaleX(scale);
        item.setScaleY(scale);
    }

    public static class Builder {
        /**
         * build() returns this same instance, so a setMinScale call after build still changes it.
         */
        private final ScaleTransformer transformer = new ScaleTransformer();

        public Builder setMinScale(float minScale) {
            transformer.minScale = minScale;
            return this;
        }

        public ScaleTransformer build() {
            return transformer;
        }
    }
}
