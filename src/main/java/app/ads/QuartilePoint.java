/*
 * Three fixed points, each carrying its fraction: 0.25, 0.5 and 0.75.
 */
package app.ads;

public enum QuartilePoint {
    FirstQuartile(0.25d),
    MidPoint(0.5d),
    ThirdQuartile(0.75d);

    public final double fraction;

    QuartilePoint(double d) {
        this.fraction = d;
    }
}
