/*
 * Static, stateless helpers that convert between latitude/longitude differences, metres, screen
 * pixels and fractional zoom levels. Degree-to-pixel conversions divide a degree difference by
 * MAP_SCALE_FACTORS at the floored zoom, multiply by MAP_TILE_WIDTH or MAP_TILE_HEIGHT, then apply
 * zoomScale for the fractional part. calculateLatLng runs that mapping backwards, and deZoomScale
 * and the two-argument zoomScale turn a pixel or pinch ratio back into a zoom level.
 * checkBoundZoom searches integer levels for the largest one whose bounds fit a view. Zoom values
 * index MAP_SCALE_FACTORS, so where no range check is made an out-of-range level throws
 * ArrayIndexOutOfBoundsException.
 */
package com.sollemex.api.maps.utils;

import android.graphics.Point;

import com.sollemex.api.maps.model.LatLng;
import com.sollemex.api.maps.model.LatLngBounds;

import static com.sollemex.api.internal.RMapArrangement.MAP_MAX_ZOOM;
import static com.sollemex.api.internal.RMapArrangement.MAP_MIN_ZOOM;
import static com.sollemex.api.internal.RMapArrangement.MAP_SCALE_FACTORS;
import static com.sollemex.api.internal.RMapArrangement.MAP_TILE_HEIGHT;
import static com.sollemex.api.internal.RMapArrangement.MAP_TILE_WIDTH;
import static java.lang.Math.PI;
import static java.lang.Math.abs;
import static java.lang.Math.acos;
import static java.lang.Math.asin;
import static java.lang.Math.cos;
import static java.lang.Math.floor;
import static java.lang.Math.pow;
import static java.lang.Math.sin;
import static java.lang.Math.sqrt;

public class RMapUtils {


    /**
     * 计算两个矢量的角度
     * @param new_dx 矢量1的坐标点x
     * @param new_dy 矢量1的坐标点y
     * @param old_dx 矢量2的坐标点x
     * @param old_dy 矢量2的坐标点y
     * @return 返回两个矢量直接的夹角、
     */
    public static double calculateAngle(double new_dx, double new_dy, double old_dx, double old_dy) {
        // The dot product divided by the product of the lengths is the cosine of the angle between
        // the vectors, so acos gives that angle in radians; for example, (1,0) and (0,1) give 0
        // and π/2.
        double i = (new_dx * old_dx + new_dy * old_dy) / (sqrt(pow(new_dx, 2) + pow(new_dy, 2))
                * sqrt(pow(old_dx, 2) + pow(old_dy, 2)));

        // 某些特殊情况下计算出的矢量不准确，导致误差！
        if(Double.isNaN(i))i=0;


        // i 大于 1 时 acos 返回 NaN，这里将其限制在 1 以内
        if (i > 1) i = 1;

        // When a vector has zero length, i was reset to 0, so the result is π/2.
        return acos(i);
    }

    /**
     * 计算zoom级别
     *
     * @param ne   东北角坐标经纬度
     * @param sw   西南角坐标经纬度
     * @param ne_x ne坐标所在像素2D坐标x
     * @param ne_y ne坐标所在像素2D坐标y
     * @return 比例尺别
     */
    public static float calculateZoomDecimal(LatLng ne, LatLng sw, int ne_x, int ne_y, int origZoom) {
        // Finds the bounds' pixel extent at origZoom. rate compares the screen diagonal (ne_x,
        // ne_y) with that extent's diagonal, and deZoomScale turns the ratio into the fractional
        // offset added to origZoom.
        Point p = calculatePix(ne, sw, origZoom);
        float rate = (float) (sqrt(pow(ne_x, 2) + pow(ne_y, 2)) / sqrt(pow(p.y, 2) + pow(p.x, 2)));
        return (float) (1 * origZoom + deZoomScale(origZoom, rate));
    }

    /**
     * 计算面积
     *
     * @param ne 东北角坐标经纬度
     * @param sw 西南角坐标经纬度
     * @return 返回面积
     */
    public static float calculateArea(LatLng ne, LatLng sw) {
        // lon1 and lon2 hold the two latitudes in radians. The result is their sine difference
        // times the share of a full turn that the longitude span covers, scaled by the constant.
        double lon1 = PI * ne.latitude / 180;
        double lon2 = PI * sw.latitude / 180;
        double longitudeV = (ne.longitude - sw.longitude) / (double) 360;
        // A negative span means the box crosses ±180°: ne.longitude −170 and sw.longitude 170 give
        // −340/360, and adding 1 gives 20/360.
        if (longitudeV < 0) {
            longitudeV += 1;
        }
        return (float) (2.5560394669790553E14 * (sin(lon1) - sin(lon2)) * longitudeV);
    }

    /**
     * 根据计算矩形的边和view的x，y计算出矩形的偏转方位偏转
     * @return 矩形的偏转角度，夹角
     */
    public static float calculateBoundBearing(LatLngBounds latLngBounds, int northeast_x, int norhteast_y) {
        // This is the bounds diagonal in degrees times 1000, compared against the screen vector
        // (northeast_x, norhteast_y).
        double new_dx = (latLngBounds.northeast.longitude - latLngBounds.southwest.longitude) * 1000;
        double new_dy = (latLngBounds.northeast.latitude - latLngBounds.southwest.latitude) * 1000;
        double radian = RMapUtils.calculateAngle(new_dx, new_dy, northeast_x, norhteast_y);
        // The angle is turned into degrees and made negative when the bounds' dx/dy ratio exceeds
        // the screen's; for example, 1000/1000 = 1 against 2/1 = 2 keeps it positive.
        return (float) (((new_dx / new_dy) > ((double) northeast_x / norhteast_y) ? -1 : 1) * radian / PI * 180);
    }

    /**
     * 根据矩形计算缩放到一个view的zoom级别
     * @return zoom级别
     */
    public static float calculateBoundZoom(LatLngBounds latLngBounds, int w, int h, int angle, int zoom) {
        // Each side is shortened by twice angle before the search, so the bounds must fit the
        // reduced view.
        return checkBoundZoom(latLngBounds.northeast, latLngBounds.southwest, w - angle * 2, h - angle * 2, zoom, null);
    }

    /**
     * 把米转化为经纬度差（按赤道周长换算）
     * @return 经纬度差
     */
    public static double calculateDistanceByMi(double mi) {
        // For example, 1000 m gives about 0.008983 degrees.
        return mi / 40075016.68557849 * 360;
    }

    /**
     * 根据偏转角度和经纬度距离，计算新的位置
     * @param old_ll        老的点的坐标经纬度
     * @param bearingDegree 偏转角度
     * @param distance    屏幕X轴上的像素距离
     * @param print   屏幕Y轴上的像素距离
     * @param zoom   zoom
     */
    public static LatLng calculateLatLng(LatLng old_ll, float bearingDegree, double distance, double print, int zoom) {
        // The pixel offset (distance, print) is rotated by the bearing and then scaled to degrees.
        // At bearing 0 this matches the unrotated overload; at 90 the longitude comes from print
        // and the latitude from −distance. Positive print adds latitude here, while
        // calculatePixPosition negates y.
        double angleRadian = bearingDegree / 180.0 * Math.PI;
        double cos = Math.cos(angleRadian);
        double sin = Math.sin(angleRadian);
        double lon = (distance * cos + print * sin) * MAP_SCALE_FACTORS[zoom] / MAP_TILE_WIDTH;
        double lat = (print * cos - distance * sin) * MAP_SCALE_FACTORS[zoom] / MAP_TILE_HEIGHT;
        return new LatLng(old_ll.latitude + lat, old_ll.longitude + lon);
    }


    /**
     * 根据像素距离，计算新的坐标
     * @param old_ll 老的坐标点
     * @param distance 屏幕X轴上的像素距离
     * @param print 屏幕Y轴上的像素距离
     * @param zoom  zoom
     */
    public static LatLng calculateLatLng(LatLng old_ll, int distance, int print, int zoom) {

        // Multiplying by 1.0 makes each product a double before the division, so the offset is not
        // cut by integer division.
        double lg = distance * 1.0 * MAP_SCALE_FACTORS[zoom] / MAP_TILE_WIDTH;
        double lt = print * 1.0 * MAP_SCALE_FACTORS[zoom] / MAP_TILE_HEIGHT;
        return new LatLng(old_ll.latitude + lt, old_ll.longitude + lg);

    }

    /**
     * 此函数用来计算两个polyline的节点之间的距离
     */
    public static float calculateLineDistance(LatLng ll1, LatLng ll2) {

        double x1, y1, x2, y2;

        x1 = ll1.longitude;
        y1 = ll1.latitude;
        x2 = ll2.longitude;
        y2 = ll2.latitude;

        // Each point becomes a unit vector on the sphere, and the distance between the two vectors
        // is the straight chord between the points.
        double lo1 = (PI * x1) / 180;
        double la1 = (PI * y1) / 180;
        double lo2 = (PI * x2) / 180;
        double la2 = (PI * y2) / 180;

        double sLo1 = sin(lo1);
        double sLa1 = sin(la1);
        double cLo1 = cos(lo1);
        double cLa1 = cos(la1);
        double sLo2 = sin(lo2);
        double sLa2 = sin(la2);
        double cLo2 = cos(lo2);
        double cLa2 = cos(la2);

        double[] v1, v2;
        v1 = new double[3];
        v2 = new double[3];
        v1[0] = cLa1 * cLo1;
        v1[1] = cLa1 * sLo1;
        v1[2] = sLa1;
        v2[0] = cLa2 * cLo2;
        v2[1] = cLa2 * sLo2;
        v2[2] = sLa2;

        // The asin of half the chord is half the central angle, and the constant turns it into the
        // returned arc length. Identical points give 0; antipodal points give π/2 times the
        // constant.
        double dx = asin(sqrt((v1[0] - v2[0]) * (v1[0] - v2[0])
                + (v1[1] - v2[1]) * (v1[1] - v2[1])
                + (v1[2] - v2[2]) * (v1[2] - v2[2])) / 2) * 1.27420015798544E07;

        return (float) dx;
    }


    /**
     * 计算zoom下两个坐标的相对位置
     * @param northeast 东北角坐标
     * @param be 比较的坐标
     * @param zoomOrigin 成像zoom大小
     * @return x = 经度  y = 纬度
     */
    public static Point calculatePix(LatLng northeast, LatLng be, int zoomOrigin) {
        // Both offsets are absolute values truncated to int, at the integer level zoomOrigin only,
        // with no zoomScale applied.
        return new Point(
                (int) abs((be.longitude - northeast.longitude) * 1.0 / MAP_SCALE_FACTORS[zoomOrigin] * MAP_TILE_WIDTH),
                (int) abs((be.latitude - northeast.latitude) * 1.0 / MAP_SCALE_FACTORS[zoomOrigin] * MAP_TILE_HEIGHT)
        );
    }

    /**
     * 根据经纬度差计算像素距离
     */
    public static float calculatePixDistance(double degree, float zoom) {
        // The floored zoom selects the base level. The pixel count is truncated before zoomScale
        // adds the fractional part and truncated again on return; for example, zoom 3.5 uses level
        // 3 times zoomScale(3.5).
        int originZoom = (int) floor(zoom);
        int px = (int) abs(1.0 * degree / MAP_SCALE_FACTORS[originZoom] * MAP_TILE_WIDTH);
        double scale = zoomScale(zoom);
        return (int) (px * scale);
    }

    /**
     * 根据米计算像素
     *
     * @param metre 米
     */
    public static float calculatePixDistanceByMi(double metre, float zoom) {
        double degree = RMapUtils.calculateDistanceByMi(metre);
        return calculatePixDistance(degree, zoom);
    }

    public static Point calculatePixPosition(LatLng nGeo, LatLng bGeo, float zoom) {

        int originZoom = (int) floor(zoom);

        double x = (bGeo.longitude - nGeo.longitude) * 1.0 / MAP_SCALE_FACTORS[originZoom] * MAP_TILE_WIDTH;
        // y is negated so a point north of nGeo gets a negative, upward screen offset, and both
        // values are truncated after scaling.
        double y = -((bGeo.latitude - nGeo.latitude) * 1.0 / MAP_SCALE_FACTORS[originZoom] * MAP_TILE_HEIGHT);

        double scale = zoomScale(zoom);

        x = (int) (x * scale);
        y = (int) (y * scale);

        return new Point((int) x, (int) y);

    }

    public static double[] calculatePixPositionD(LatLng nGeo, LatLng bGeo, float zoom) {

        int originZoom = (int) floor(zoom);

        // This is the same mapping as calculatePixPosition, without truncating to int.
        double x = (bGeo.longitude - nGeo.longitude) * 1.0 / MAP_SCALE_FACTORS[originZoom] * MAP_TILE_WIDTH;
        double y = -((bGeo.latitude - nGeo.latitude) * 1.0 / MAP_SCALE_FACTORS[originZoom] * MAP_TILE_HEIGHT);

        double scale = zoomScale(zoom);

        return new double[]{(x * scale), y * scale};
    }

    public static Point calculatePixPosition(LatLng nGeo, LatLng bGeo, float zoom, double rotate) {

        Point point = calculatePixPosition(nGeo, bGeo, zoom);
        // The already truncated point is rotated. rotateXY passes its angle straight to cos and
        // sin, so rotate is in radians, and the same Point object is changed and returned.
        double[] doubles = rotateXY(rotate, point.x, point.y);

        point.x = (int) doubles[0];
        point.y = (int) doubles[1];

        return point;
    }

    private static float checkBoundZoom(LatLng ne, LatLng sw, int width, int height, int origZoom, Boolean lock) {
        // Recursive search where lock is null on the first call, false while zooming out and true
        // while zooming in. If the bounds' pixel diagonal exceeds the view's, it steps out until
        // they fit and returns that level. If they already fit, it steps in until they no longer
        // fit and returns the level before. For example, starting at 10: failing at 10 and 9 but
        // fitting at 8 returns 8, and fitting at 10 and 11 but not 12 returns 11. Reaching
        // MAP_MAX_ZOOM or MAP_MIN_ZOOM returns that limit.
        Point p = calculatePix(ne, sw, origZoom);
        return origZoom >= MAP_MAX_ZOOM ? MAP_MAX_ZOOM
                : origZoom <= MAP_MIN_ZOOM ? MAP_MIN_ZOOM
                : pow(p.x, 2) + pow(p.y, 2) > pow(width, 2) + pow(height, 2) ?
                (lock == null || !lock ?
                        checkBoundZoom(ne, sw, width, height, origZoom - 1, false)
                        : origZoom - 1)
                : (lock != null && !lock ? origZoom :
                checkBoundZoom(ne, sw, width, height, origZoom + 1, true)
        )
        ;
    }

    public static double deZoomScale(int originZoom, float fraction) {
        // The last index has no next level, so it and negative levels return 0. This inverts
        // zoomScale: with a ratio of 2 between adjacent factors, a fraction argument of 1.5 maps
        // to 0.5.
        if (originZoom < MAP_SCALE_FACTORS.length - 1 && originZoom >= 0) {
            // 当前级别与下一级别的比例减一，得到比例增量对应的小数级别
            return (double) (fraction - 1) * 1 / (((double) MAP_SCALE_FACTORS[originZoom] * 1 / MAP_SCALE_FACTORS[originZoom + 1]) - 1);
        }

        return 0;
    }

    @SuppressWarnings("SuspiciousNameCombination")
    public static double[] rotateXY(double degree, double x, double y) {
        // For example, rotating (1, 0) by π/2 gives about (0, −1).
        return new double[]{
                (1 * x * cos(degree) + 1 * y * sin(degree)),
                (1 * y * cos(degree) - 1 * x * sin(degree))
        };
    }

    /**
     * 获取当前camera的zoom级别的scale
     * @param cameraZoom 当前地图的zoom
     * @return 当前的zoom级别的scale
     */
    public static double zoomScale(double cameraZoom) {

        // An integer zoom gives 1. At the last index the fraction is added to 1 directly, and a
        // negative zoom is returned unchanged. With a ratio of 2 between adjacent factors, zoom
        // 3.5 gives 1.5.
        int originZoom = (int) floor(cameraZoom);
        // 当前小数级别
        double fraction = cameraZoom % 1;

        // 按当前级别与下一级别的比例，以小数部分插值
        cameraZoom = (originZoom < MAP_SCALE_FACTORS.length - 1 && originZoom >= 0) ?
                1 + ((((double) MAP_SCALE_FACTORS[originZoom] * 1 / MAP_SCALE_FACTORS[originZoom + 1]) - 1) * fraction)
                : (originZoom >= 0 ? 1 + fraction : cameraZoom);
        return cameraZoom;
    }


    /**
     * 计算将原来的zoom和scale，通过一个新的scale变化 得到的 一个算出的新的zoom
     * @param zoom45  原始地图级别比例
     * @param scale 比例尺
     * @return 根据现在的scale，求得准确的 zoom Level
     */
    public static float zoomScale(double zoom45, double scale) {
        double zoom = zoom45;
        int originZoom = (int) floor(zoom);
        // 放大时向更大的级别查找，缩小时向更小的级别查找
        int step = scale >= 1 ? 1 : -1;

        double originScale = 1;
        // originScale is the scale already applied by the current fraction: interpolated below
        // MAP_MAX_ZOOM, 1 plus the fraction exactly at MAP_MAX_ZOOM, and 1 otherwise.
        if (floor(zoom) < MAP_MAX_ZOOM && floor(zoom) >= 0)
            originScale = zoomScale(zoom);
        else if (floor(zoom) == MAP_MAX_ZOOM) {
            originScale = 1 + zoom % 1;
        }
        for (int index = originZoom; index >= 0 && index < MAP_SCALE_FACTORS.length; index += step) {
            // 原级别相对当前级别的比例
            double div = 1.0 * MAP_SCALE_FACTORS[originZoom] / MAP_SCALE_FACTORS[index];
            // newScale is the combined scale measured relative to level index; on the first pass
            // div is 1, so newScale is originScale times scale.
            double newScale = originScale * scale / div;
            if (step > 0) {
                // Zooming in keeps moving up while newScale stays at least 1, and returns the last
                // level reached once it drops below 1.
                if (newScale < 1) return (float) zoom;
            } else if (newScale >= 1) {
                // Zooming out returns at the first lower level where the scale is back to at least
                // 1, plus its fractional part.
                return (float) (index + deZoomScale(index, (float) newScale));
            }
            zoom = (float) (index + deZoomScale(index, (float) newScale));
        }

        // If the loop runs off either end of MAP_SCALE_FACTORS, the last computed zoom is
        // returned.
        return (float) zoom;
    }
}
