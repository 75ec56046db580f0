/*
 * Turns a BarDataSet into bar rectangles in a flat float array, four floats per entry in left,
 * top, right, bottom order. Each bar is centred on the entry's x and spans from zero to its y. The
 * scale, width and flipped fields are set before buildBuffer, which writes through addRect and
 * then rewinds position to 0, so the next build overwrites from the start.
 */
package app.chart.render;

import com.github.mikephil.charting.data.BarEntry;
import chart.dataset.BarDataSet;

public class ChartVertexBuffer {
    public int position = 0;
    public final float[] vertices;
    public boolean inverted = false;
    public boolean flipped = false;
    public float widthScale = 1;
    public float heightScale = 1;
    public float barWidth = 1;

    public ChartVertexBuffer(int bars, int dataSetCount, boolean inverted) {
        position = 0;
        vertices = new float[bars];
        this.inverted = inverted;
    }

    public void addRect(float left, float top, float right, float bottom) {
        vertices[position++] = left;
        vertices[position++] = top;
        vertices[position++] = right;
        vertices[position++] = bottom;
    }

    public void buildBuffer(BarDataSet dataSet) {
        // widthScale caps how many entries are read: 10 entries at 0.5 give size 5.0, so j runs
        // from 0 to 4.
        float size = dataSet.getEntryCount() * widthScale;
        float barWidthHalf = barWidth / 2.0f;

        for (int j = 0; j < size; j += 1) {
            BarEntry e = dataSet.getEntryAt(j);
            if (e == null) continue;

            float x = e.x;
            float y = e.y;
            float left = x - barWidthHalf;
            float right = x + barWidthHalf;
            float top, bottom;

            if (flipped) {
                bottom = y >= 0.0f ? y : 0.0f;
                top = y <= 0.0f ? y : 0.0f;
            } else {
                top = y >= 0.0f ? y : 0.0f;
                bottom = y <= 0.0f ? y : 0.0f;
            }

            // Scale only the side that extends away from zero.
            if (top > 0.0f) {
                top *= heightScale;
            } else {
                // For example, y = -2 when not flipped leaves top at 0, so this branch makes
                // bottom -2 * heightScale.
                bottom *= heightScale;
            }
            addRect(left, top, right, bottom);
        }
        position = 0;
    }
}
