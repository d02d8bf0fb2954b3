/*
 * Draws map point-of-interest labels over a tilted, rotated map and hides labels that would
 * overlap. Each camera change rebuilds two perspective transforms, works out which tiles the
 * tilted screen covers, and creates one TilePoiDrawable per visible tile; each fetches a
 * TilePoiBridge from TilePoiManager and registers a load listener. When a tile's data arrives, the
 * listener builds PoiDrawable objects, waits until the camera has been still for 200 ms, then runs
 * detectIntersection, which places labels greedily and hides any that collide. Two child views
 * share the camera state held here: RoadOverlayView draws road text on the transformed canvas, and
 * PointOverlayView projects point labels by hand and scales them for perspective. onChange must
 * run before the children draw, since only buildMatrix assigns mCamera and mOnlyTiltCamera.
 */
package com.sollemex.api.internal.model.tile;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Camera;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.sollemex.api.internal.RMapArrangement;
import com.sollemex.api.internal.model.CameraRecorder;
import com.sollemex.api.internal.model.ILifecycle;
import com.sollemex.api.maps.model.LatLng;
import com.sollemex.api.maps.utils.RMapUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * A FrameLayout that stacks the road and point overlays. It takes camera updates through onChange
 * and host lifecycle calls through ILifecycle.
 */
public class PoiOverlayView extends FrameLayout implements CameraRecorder.CameraChangeListener, ILifecycle {
    private int viewWidth;
    private int viewHeight;
    private float mBearing;
    private float mZoom;
    private float mZoomScale;
    /**
     * Quadrant index that picks which textPathCombos row line text uses; computed in buildTiles
     * from the bearing.
     */
    private int mDimension;
    /**
     * Virtual camera with tilt only. Used for tile range, sky cut-off and perspective scaling,
     * where map rotation must not count.
     */
    private Camera mOnlyTiltCamera;
    /**
     * Virtual camera with tilt and the negated bearing; the full transform used to draw and
     * measure labels.
     */
    private Camera mCamera;
    /**
     * Last camera accepted by onChange; calculatePosition reads its target and zoom.
     */
    private CameraRecorder.Camera mCurrentCamera;
    /**
     * Scratch matrix shared by getTiltZoomScaleMatrix and getTiltMatrix; each resets it before
     * use.
     */
    private final Matrix mMatrix = new Matrix();
    /**
     * Shared by detectIntersection and PoiDrawable.getBounds; getBounds resets and rebuilds it for
     * every line-text label.
     */
    private final Matrix mDetectIntersectionMatrix = new Matrix();
    private float mScale;
    private PointF mPosition = new PointF(0, 0);
    private final Timer mTimer;
    /**
     * Copy-on-write, so onDraw and detectIntersection can iterate a snapshot while onChange clears
     * and refills the list.
     */
    private final List<TilePoiDrawable> mTilePoiDrawables = new CopyOnWriteArrayList<TilePoiDrawable>();
    long end;
    ExecutorService mSingleTask = Executors.newFixedThreadPool(1);
    private final TilePoiManager mTilePoiManager;
    /**
     * Screen rectangles already taken during one detectIntersection pass; a label is placed only
     * if none of its rectangles hit these.
     */
    private final List<RectF> mPoiDrawableBounds = new CopyOnWriteArrayList<RectF>();
    private RoadOverlayView mRoadOverlayView;
    private PointOverlayView mPointOverlayView;
    /**
     * Screen y of the horizon cut-off. Both overlays clip everything above it, and
     * detectIntersection reserves the band above it.
     */
    private float mSkyBottom;
    /**
     * Values of the full camera matrix, captured in PointOverlayView.onDraw and read by
     * drawPointText and getBounds to project point labels.
     */
    private float[] mPointMatrixF = new float[9];
    private Matrix mOnlyTiltMatrix = new Matrix();
    /**
     * Values of the tilt-only matrix, captured with mPointMatrixF and read by
     * calculatePerspectiveFactor.
     */
    private float[] mOnlyTiltMatrixF = new float[9];
    /**
     * Scratch corner coordinates for buildTiles; they are sorted in place to find the tile-range
     * extremes.
     */
    private double[] xs = new double[4];
    private double[] ys = new double[4];
    /**
     * Corner list whose add rounds both coordinates away from zero in place, so 1.2 becomes 2,
     * -1.2 becomes -2 and 0 stays 0.
     */
    private List<double[]> listXY = new ArrayList<double[]>(4) {
        @Override
        public boolean add(double[] doubles) {
            doubles[0] = doubles[0] > 0 ? Math.ceil(doubles[0]) : Math.floor(doubles[0]);
            doubles[1] = doubles[1] > 0 ? Math.ceil(doubles[1]) : Math.floor(doubles[1]);
            return super.add(doubles);
        }
    };
    /**
     * Orders corners by ascending x. It never returns 0, so ties come out in an arbitrary order.
     */
    private Comparator listXYComparator = new Comparator<double[]>() {

        @Override
        public int compare(double[] o1, double[] o2) {
            return o1[0] > o2[0] ? 1 : -1;
        }
    };
    private long mLastChange;
    /**
     * Density divided by mScale, passed to TilePoiManager for labels drawn on the scaled map
     * plane.
     */
    private final float dp2pxFlat;
    private final float dp2pxUnFlat;
    /**
     * Canvas position reached by the last road label. drawLineText translates by deltas from here,
     * and RoadOverlayView resets it to 0 each frame.
     */
    private float mFlatLastX;
    private float mFlatLastY;
    /**
     * Same running canvas position for point labels, reset by PointOverlayView.onDraw.
     */
    private float mUnFlatLastX;
    private float mUnFlatLastY;

    public PoiOverlayView(Context context) {
        super(context);
        // Must come first: dp2pxFlat on the next line divides by mScale, which initPrams sets.
        initPrams();
        dp2pxFlat = getResources().getDisplayMetrics().density / mScale;
        dp2pxUnFlat = getResources().getDisplayMetrics().density;
        mTilePoiManager = new TilePoiManager(1000, dp2pxFlat, dp2pxUnFlat);
        mRoadOverlayView = new RoadOverlayView(context);
        mPointOverlayView = new PointOverlayView(context);
        ViewGroup.LayoutParams overlayLP = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The road overlay is added first, so point labels are drawn above road text.
        addView(mRoadOverlayView, overlayLP);
        addView(mPointOverlayView, overlayLP);
        mTimer = new Timer();
        // Runs on the Timer's own thread every 50 ms from now on. It opens the gate that
        // initPoiDrawables waits on, once at least 200 ms have passed since the last camera
        // change.
        mTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (!mDrawableReceivable && (System.currentTimeMillis() - mLastChange) > 200) {
                    loadAndDetectIntersection();
                    mDrawableReceivable = true;
                }
            }
        }, 0, 50);
    }

    /**
     * 初始化窗口缩放的常量
     */
    private void initPrams() {
        // Example: at density 2.0, 128 * 2 + 0.5 = 256.5, so mScale is 256.5 divided by the tile
        // width. This is the ratio of on-screen tile size to nominal tile size.
        float dip = 128F;
        float r = getResources().getDisplayMetrics().density;
        mScale = (float) (dip * r + 0.5f) / RMapArrangement.MAP_TILE_WIDTH;
    }

    /**
     * 计算并制定相机变换矩阵
     */
    @SuppressLint("NewApi")
    private void buildMatrix(CameraRecorder.Camera cd) {
        // Fresh cameras on every call, so no rotation from an earlier camera carries over. The
        // tilt about X is applied before the bearing turn about Z.
        mCamera = new Camera();
        mCamera.save();
        mCamera.setLocation(0, 0, -10);
        mCamera.rotateX(cd.getCameraPosition().tilt);
        mCamera.rotateZ(-cd.getCameraPosition().bearing);
        // Same setup without the bearing, so perspective depends only on how far a point lies up
        // or down the screen.
        mOnlyTiltCamera = new Camera();
        mOnlyTiltCamera.save();
        mOnlyTiltCamera.setLocation(0, 0, -10);
        mOnlyTiltCamera.rotateX(cd.getCameraPosition().tilt);


    }

    /**
     * @param width     屏幕宽
     * @param height    屏幕高
     * @param latLng    相机中点的经纬度坐标
     * @param z         当前级
     * @param zoomScale 当前地图缩（相对于0级）
     * @param bearing   地图旋转角度
     * @param tilt      地图倾斜角度
     */
    private void buildTiles(int width, int height, LatLng latLng, int z, double zoomScale, float bearing, float tilt) {

        /**
         * 下一级地图瓦片在地图坐标系（以0级地图零点为原点的坐标系）中的左下角x，y值
         */
        int xAbsolute, yAbsolute;
        // The integer zoom level, the floor of the camera zoom from onChange; mZoomScale keeps the
        // fractional part.
        mZoom = z;
        mBearing = bearing;
        // Bearings from 0 up to 360 map to 0..3, for example 100 gives 145 / 90 = 1.6, truncated
        // to 1, and 350 gives 395 % 360 = 35, truncated to 0.
        mDimension = (int) (((mBearing + 45) % 360) / 90);
        /**
         * 根据下一级地图该变量为原地图经纬度坐标与地图比例尺相除后向下取整，得到下一级地图瓦片在地图坐标系（以0级地图零点为原点的坐标系）中的左下角x，y值
         */
        xAbsolute = (int) Math.floor(latLng.longitude / RMapArrangement.MAP_SCALE_FACTORS[z]);
        yAbsolute = (int) Math.floor(latLng.latitude / RMapArrangement.MAP_SCALE_FACTORS[z]);
        mZoomScale = (float) zoomScale;
        float[] m = getTiltZoomScaleMatrix(mZoomScale);

        /**
         * 依据屏幕宽度，计算右下角地图位置
         */
        double[] rb = getTransformXY(width, height, m);
        /**
         * 经上屏幕宽度，计算右上角地图位置
         */
        double checkY = (-910 * m[4] + m[5]) / (-910 * m[7] + m[8]);
        checkY = checkY > 0 ? checkY : 0;

        // Map-plane point shown at the right edge on that clamped row; it bounds the tile range
        // upward.
        double[] rt = getTransformXY(width, checkY, m);

        /**
         * 屏幕实际视野范围，上下左右以屏幕中点为基准的瓦片条数
         */
        int topXYNum, bottomXYNum, rightXYNum, leftXYNum;
        /**
         * 计算屏幕视野实际覆盖瓦片张数
         * 以左为基准，右为高，上为边界，向上取整
         */
        bottomXYNum = (int) Math.ceil((rb[1] - height / 2) / RMapArrangement.MAP_TILE_HEIGHT);
        // Tile rows to the top edge, rounded down, so a value reaching above the centre gives a
        // negative count.
        topXYNum = (int) Math.floor((rt[1] - height / 2) / RMapArrangement.MAP_TILE_HEIGHT);


        /**
         * 如果旋转角度不是0，则所有的判断必须在视野坐标系中进行
         */
        /**
         * 计算实际瓦片坐标系与视野坐标系的左右边界瓦片个数
         */
        rightXYNum = (int) Math.ceil((rt[0] - width / 2) / RMapArrangement.MAP_TILE_WIDTH);
        /**
         * 计算右下角瓦片在视野坐标系下的坐标
         */
        double[] rbDxy = RMapUtils.rotateXY((bearing * Math.PI / 180), rightXYNum, bottomXYNum);
        /**
         * 计算左下角瓦片在视野坐标系下的坐标
         */
        double[] lbDxy = RMapUtils.rotateXY((bearing * Math.PI / 180), -rightXYNum, bottomXYNum);
        /**
         * 计算右上角瓦片在视野坐标系下的坐标
         */
        double[] rtDxy = RMapUtils.rotateXY((bearing * Math.PI / 180), rightXYNum, topXYNum);
        /**
         * 计算左上角瓦片在视野坐标系下的坐标
         */
        double[] ltDxy = RMapUtils.rotateXY((bearing * Math.PI / 180), -rightXYNum, topXYNum);


        // Copied before the list adds below, because listXY.add rounds these same arrays in place;
        // xs and ys keep the unrounded values.
        xs[0] = rbDxy[0];
        xs[1] = lbDxy[0];
        xs[2] = rtDxy[0];
        xs[3] = ltDxy[0];
        ys[0] = rbDxy[1];
        ys[1] = lbDxy[1];
        ys[2] = rtDxy[1];
        ys[3] = ltDxy[1];
        listXY.clear();
        listXY.add(rbDxy);
        listXY.add(lbDxy);
        listXY.add(rtDxy);
        listXY.add(ltDxy);
        // After sorting, index 0 is the leftmost corner and 3 the rightmost; isInSight depends on
        // this order.
        Collections.sort(listXY, listXYComparator);
        Arrays.sort(ys);
        // After Arrays.sort, ys[0] is the smallest y, the top of the range, and ys[3] the largest,
        // the bottom.
        bottomXYNum = (int) Math.ceil(ys[3]);
        topXYNum = (int) Math.floor(ys[0]);
        Arrays.sort(xs);
        leftXYNum = (int) Math.floor(xs[0]);
        rightXYNum = (int) Math.ceil(xs[3]);
        // Integer division runs before widening to double, so for example right 3 and left -2 give
        // 0, not 0.5.
        double halfX = (rightXYNum + leftXYNum) / 2;
        double halfY = (bottomXYNum + topXYNum) / 2;

        // Tilt-only matrix, without zoom scale, so the sky cut-off tracks tilt alone.
        m = getTiltMatrix();
        // Same projection of (0, -910) as above, truncated to int and kept at or below-the-top,
        // that is never negative.
        mSkyBottom = (int) ((-910 * m[4] + m[5]) / (-910 * m[7] + m[8]));
        mSkyBottom = mSkyBottom < 0 ? 0 : mSkyBottom;
        int num = 0;
        // Scans every cell of the bounding range row by row and keeps only cells that isInSight
        // says touch the rotated view.
        for (int j = topXYNum; j <= bottomXYNum; j++) {
            for (int i = leftXYNum; i <= rightXYNum; i++) {
                if (isInSight(i, j, halfX, halfY, listXY)) {
                    // Screen rows grow downward, so the row offset is subtracted from the absolute
                    // tile y.
                    TilePoiDrawable tdp = new TilePoiDrawable(z, xAbsolute + i, yAbsolute - j);
                    mTilePoiDrawables.add(tdp);
                    // Added to the list before init, so the tile is already part of the draw list
                    // when its bridge and listener are attached.
                    tdp.init();
                    num++;
                }
            }
        }

    }

    /**
     * 判断当前瓦片是否全部或部分在屏幕视野内
     */
    private boolean isInSight(int i, int j, double halfX, double halfY, List<double[]> listXY) {
        // After rounding, equal x for the two leftmost corners means the view box is axis-aligned;
        // the bounding range is then the view and every cell is accepted. This also avoids the
        // zero x-difference in the slope tests below.
        if (listXY.get(0)[0] == listXY.get(1)[0]) {//屏幕完全旋转90或180°
            return true;
        } else {
            double x;
            // Moves the test point half a tile toward the range centre, so a tile that only partly
            // overlaps the view still passes; for example i = 3 with halfX = 0 tests x = 2.5.
            if (i > halfX) {
                x = i - 0.5;
            } else if (i == halfX) {
                x = i;
            } else {
                x = i + 0.5;
            }
            double y;
            if (j > halfY) {
                y = j - 0.5;
            } else if (j == halfY) {
                y = j;
            } else {
                y = j + 0.5;
            }
            /**
             * 如果当前瓦片的条件在四个线之内，则为可见瓦片图
             */
            if (listXY.get(1)[1] < listXY.get(2)[1]) {//屏幕旋转0~90度
                // The point is inside when its slope from the leftmost corner lies between the
                // slopes of that corner's two edges, and its slope from the rightmost corner lies
                // between the slopes of the other two edges.
                return !(((y - listXY.get(0)[1]) / (x - listXY.get(0)[0]) < (listXY.get(0)[1] - listXY.get(1)[1]) / (listXY.get(0)[0] - listXY.get(1)[0]))
                        || ((y - listXY.get(0)[1]) / (x - listXY.get(0)[0]) > (listXY.get(0)[1] - listXY.get(2)[1]) / (listXY.get(0)[0] - listXY.get(2)[0])) || ((y - listXY.get(3)[1]) / (x - listXY.get(3)[0]) > (listXY.get(3)[1] - listXY.get(1)[1]) / (listXY.get(3)[0] - listXY.get(1)[0])) || ((y - listXY.get(3)[1]) / (x - listXY.get(3)[0]) < (listXY.get(3)[1] - listXY.get(2)[1]) / (listXY.get(3)[0] - listXY.get(2)[0])));
            } else {//屏幕旋转90~180度
                // Same four slope tests with the inequalities reversed for this corner ordering.
                return !((y - listXY.get(0)[1]) / (x - listXY.get(0)[0]) > (listXY.get(0)[1] - listXY.get(1)[1]) / (listXY.get(0)[0] - listXY.get(1)[0]))
                        && !((y - listXY.get(0)[1]) / (x - listXY.get(0)[0]) < (listXY.get(0)[1] - listXY.get(2)[1]) / (listXY.get(0)[0] - listXY.get(2)[0])) && !((y - listXY.get(3)[1]) / (x - listXY.get(3)[0]) < (listXY.get(3)[1] - listXY.get(1)[1]) / (listXY.get(3)[0] - listXY.get(1)[0])) && !((y - listXY.get(3)[1]) / (x - listXY.get(3)[0]) > (listXY.get(3)[1] - listXY.get(2)[1]) / (listXY.get(3)[0] - listXY.get(2)[0]));
            }
        }
    }

    /**
     * 清掉不需要显示的瓦片图
     */
    private void clearTilePois() {
        // Drops every tile entry; onChange rebuilds the list right after this.
        mTilePoiDrawables.clear();
    }

    /**
     * 获得倾斜并缩放后的变换矩阵
     */
    private float[] getTiltZoomScaleMatrix(float zoomScale) {
        float[] m = new float[9];
        mMatrix.reset();
        mOnlyTiltCamera.getMatrix(mMatrix);
        mMatrix.preScale(zoomScale, zoomScale);
        mMatrix.preTranslate(-getMeasuredWidth() / 2, -getMeasuredHeight() / 2);
        mMatrix.postScale(mScale, mScale, 0, 0);
        mMatrix.postTranslate(getMeasuredWidth() / 2, getMeasuredHeight() / 2);
        mMatrix.getValues(m);
        return m;
    }

    /**
     * 获得只含倾斜的变换矩阵
     */
    private float[] getTiltMatrix() {
        float[] m = new float[9];
        mMatrix.reset();
        mOnlyTiltCamera.getMatrix(mMatrix);
        mMatrix.preTranslate(-getMeasuredWidth() / 2, -getMeasuredHeight() / 2);
        mMatrix.postScale(mScale, mScale, 0, 0);
        mMatrix.postTranslate(getMeasuredWidth() / 2, getMeasuredHeight() / 2);
        mMatrix.getValues(m);
        return m;
    }

    /**
     * 根据基准点原坐标，求地图变换后的坐标
     */
    private double[] getTransformXY(double x, double y, float[] m) {
        double[] result = new double[2];
        result[1] = ((m[2] * y - m[5] * x) * (m[6] * x - m[0]) - (m[3] * x - m[0] * y) * (m[2] - m[8] * x))
                / ((m[3] * x - m[0] * y) * (m[1] - m[7] * x) - (m[6] * x - m[0]) * (m[1] * y - m[4] * x));
        result[0] = ((m[1] - m[7] * x) * result[1] + m[2] - m[8] * x) / (m[6] * x - m[0]);
        return result;
    }


    /**
     * Returns the stored reference itself; setPosition does not copy the PointF it is given.
     */
    public PointF getPosition() {
        return mPosition;
    }

    @Override
    public void onChange(CameraRecorder.Camera oldCamera, CameraRecorder.Camera newCamera) {
        if (newCamera != null && newCamera.getCameraPosition() != null) {
            viewWidth = getMeasuredWidth();
            viewHeight = getMeasuredHeight();
            mCurrentCamera = newCamera;
            buildMatrix(newCamera);
            clearTilePois();
            // The integer zoom picks the tile level; RMapUtils.zoomScale turns the full zoom into
            // a scale relative to level 0.
            buildTiles(viewWidth, viewHeight, newCamera.getCameraPosition().target, (int) Math.floor(newCamera.getCameraPosition().zoom), RMapUtils.zoomScale(newCamera.getCameraPosition().zoom), newCamera.getCameraPosition().bearing, newCamera.getCameraPosition().tilt);
            refresh();
            mLastChange = System.currentTimeMillis();
            mDrawableReceivable = false;
        }
    }

    @Override
    public void onFinish() {

    }

    @Override
    public void onCreate(Bundle savedState) {

    }

    @Override
    public void onLowMemory() {
        // Both low memory and pause release the manager's cache; onDestroy clears it and also
        // stops the timer.
        mTilePoiManager.freeCache();
    }

    @Override
    public void onResume() {
        refresh();
    }

    @Override
    public void onPause() {
        mTilePoiManager.freeCache();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

    }

    @Override
    public void onDestroy() {
        // Stops future timer runs, so the receivable flag is no longer reopened after destruction.
        mTimer.cancel();
        mTilePoiManager.clearCache();
    }

    /**
     * invalidate, so only for the UI thread; onChange and onResume use it.
     */
    private void refresh() {
        mPointOverlayView.invalidate();
        mRoadOverlayView.invalidate();
    }

    /**
     * postInvalidate can be called off the UI thread, as from detectIntersection when a tile load
     * callback triggers it.
     */
    private void postRefresh() {
        mPointOverlayView.postInvalidate();
        mRoadOverlayView.postInvalidate();

    }


    public void setPosition(PointF position) {
        mPosition = position;
    }


    /**
     * Written by the timer thread and by onChange, and read in the spin loop of initPoiDrawables;
     * volatile makes each write visible to the waiting thread.
     */
    private volatile boolean mDrawableReceivable;

    public void loadAndDetectIntersection() {


    }

    /**
     * synchronized because each tile's load callback can call it, and all runs share
     * mPoiDrawableBounds and the scratch matrices. Labels are placed first come, first served, in
     * tile order and then in each tile's label order.
     */
    public synchronized void detectIntersection() {
        mPoiDrawableBounds.clear();


        Camera camera = new Camera();
        camera.save();
        camera.setLocation(0, 0, -10);
        if (mCurrentCamera != null) {
            camera.rotateX(mCurrentCamera.getCameraPosition().tilt);
            camera.rotateZ(-mCurrentCamera.getCameraPosition().bearing);


            mDetectIntersectionMatrix.reset();
            camera.getMatrix(mDetectIntersectionMatrix);
            mDetectIntersectionMatrix.postScale(mScale, mScale, 0, 0);
            mDetectIntersectionMatrix.postTranslate(getWidth() / 2, getHeight() / 2);

            // Reserves the band above the horizon first, so any label reaching into it counts as a
            // collision.
            if (mSkyBottom > 0) mPoiDrawableBounds.add(new RectF(0, 0, getWidth(), mSkyBottom));
            for (TilePoiDrawable tpd : mTilePoiDrawables) {
                // Tiles whose data has not arrived yet are skipped; they run detection again when
                // their own load finishes.
                if (tpd.mPoiDrawables == null) {
                    continue;
                }
                for (PoiDrawable pd : tpd.mPoiDrawables) {
                    // For a label that collides, the loop tries the next text position, from 0 to
                    // 1 to 2 to 3 and back to 0, until the starting one comes round again.
                    // Starting at 2, for example, it tries 3, 0 and 1, then stops hidden at 2.
                    // Line text never changes its flag, so it gets one try.
                    int originPosition = pd.textPositionFlag;
                    do {
                        boolean hasIntersection = false;
                        RectF[] rectFs = pd.getBounds();
                        In:
                        for (RectF r1 : mPoiDrawableBounds) {
                            for (RectF r2 : rectFs) {
                                // When RectF.intersect returns true it also shrinks r2 to the
                                // overlap. Such bounds are then dropped and rebuilt by the next
                                // getBounds call.
                                if(r2.intersect(r1)) {
                                    hasIntersection = true;
                                    break In;
                                }
                            }

                        }
                        if (!hasIntersection) {
                            pd.visible = true;
                            // Stores the label's own reused RectF objects, not copies, and they
                            // block every later label in this pass.
                            for (RectF r : rectFs)
                                mPoiDrawableBounds.add(r);
                            break;
                        } else {
                            pd.visible = false;
                            if (!pd.isLineText) {
                                // Wraps 3 back to 0. The new flag also decides how getBounds and
                                // drawPointText place the text.
                                pd.textPositionFlag = pd.textPositionFlag + 1 == 4 ? 0 : pd.textPositionFlag + 1;
                            }
                        }
                    } while (pd.textPositionFlag != originPosition);
                }
            }
            postRefresh();
        }
    }

    /**
     * True only for overlap with positive area; touching edges, such as left/right spans 0..10 and
     * 10..20, do not count.
     */
    private boolean isCollidedWithRect(RectF rectF1, RectF rectF2) {
        return !((rectF1.left >= rectF2.left && rectF1.left >= rectF2.right) || (rectF1.left <= rectF2.left && rectF1.right <= rectF2.left) || (rectF1.top >= rectF2.top && rectF1.top >= rectF2.bottom) || (rectF1.top <= rectF2.top && rectF1.bottom <= rectF2.top));
    }

    /**
     * Inner class, so it reads the outer view's live camera state: mCurrentCamera, mCamera,
     * mDimension, mPointMatrixF, mOnlyTiltMatrixF and mScale.
     */
    public class PoiDrawable {
        /**
         * Icons are drawn and measured at 85 % of their bitmap size.
         */
        private final static float iconAdjustFactor = 0.85f;
        private LatLng position;
        private boolean isLineText;
        private Path[] textPaths;
        private Bitmap icon;
        /**
         * Per text position, the [x, y] offset of the text from the icon centre before perspective
         * scaling; built only when there is an icon.
         */
        float[][] textPositionOffset;
        private Paint fillPaint;
        private Paint strokePaint;
        private float textWidth;
        private float textHeight;
        private int textPositionFlag;
        private String text;
        /**
         * Per-character text paths, one row per bearing quadrant (mDimension) and one column per
         * character.
         */
        private Path[][] textPathCombos;
        /**
         * Map position of each character of line text, matching the columns of textPathCombos.
         */
        private ArrayList<LatLng> positions;
        /**
         * Set only by detectIntersection; draw skips the label while it is false.
         */
        private boolean visible = false;
        private boolean hasBackground;
        private int backgroundType;
        private Paint backgroundPaint;
        private Paint backgroundBorderPaint;
        private float backgroundBorderRadiusDpi;
        private Bitmap backgroundImgBitmap;
        private RectF[] backgroundBounds;
        private RectF mTextBounds = new RectF();
        private RectF mIconBounds = new RectF();
        private Path mTempPath = new Path();
        private Matrix mTempMatrix = new Matrix();
        private RectF[] mCharBounds;

        public PoiDrawable(TilePoiManager.PoiTextData ptd) {
            position = ptd.getIcon_center();
            // Type 1 is line text that follows a road; all other types are point labels.
            isLineText = ptd.getText_type() == 1;
            textPaths = ptd.getTextPath();
            icon = ptd.getIcon();
            fillPaint = ptd.getFillPaint();
            strokePaint = ptd.getStrokePaint();
            textWidth = ptd.getTextWidth();
            textHeight = ptd.getTextHeight();
            textPositionFlag = ptd.getTextPositionFlag();
            text = ptd.getText();
            textPathCombos = ptd.getTextPathCombos();
            positions = ptd.getRoad_word_coord();
            hasBackground = ptd.hasBackground();
            // Background fields are filled only when a background exists, so they are read only
            // behind a hasBackground check.
            if (hasBackground) {
                backgroundType = ptd.getBackgroundType();
                backgroundPaint = ptd.getBackgroundPaint();
                backgroundBorderPaint = ptd.getBackgroundBorderPaint();
                backgroundBorderRadiusDpi = ptd.getBackgroundBorderRadiusDpi();
                backgroundImgBitmap = ptd.getBackgroundImgBitmap();
                backgroundBounds = ptd.getBackgroundBounds();
            }
            if (icon != null) {
                textPositionOffset = ptd.buildTextPositionOffset();
            }


        }


        /**
         * Pixel offset of latLng from the current camera target at the current zoom; it needs
         * onChange to have set mCurrentCamera.
         */
        public double[] calculatePosition(LatLng latLng) {

            return RMapUtils.calculatePixPositionD(mCurrentCamera.getCameraPosition().target, latLng, mCurrentCamera.getCameraPosition().zoom);
        }

        public void draw(Canvas canvas) {


            if (visible) {
                if (isLineText) {
                    drawLineText(canvas);
                } else {
                    drawPointText(canvas);
                }

            }
        }

        /**
         * Screen rectangles the label would cover at its current text position. detectIntersection
         * tests these for overlap, so they follow the same transforms the draw methods use.
         */
        public RectF[] getBounds() {
            RectF[] result;
            if (isLineText) {
                result = new RectF[textPathCombos[mDimension].length];
                // Allocated on first use with the current quadrant's character count and then
                // reused, so the returned rectangles change on every call.
                if (mCharBounds == null) {
                    mCharBounds = new RectF[textPathCombos[mDimension].length];
                    for (int i = 0; i < mCharBounds.length; i++) {
                        mCharBounds[i] = new RectF();
                    }

                }


                // Full tilt-and-bearing matrix, the same one RoadOverlayView concatenates, so
                // character bounds land where the road text is drawn.
                mDetectIntersectionMatrix.reset();
                mCamera.getMatrix(mDetectIntersectionMatrix);
                mDetectIntersectionMatrix.postScale(mScale, mScale, 0, 0);
                mDetectIntersectionMatrix.postTranslate(getWidth() / 2, getHeight() / 2);

                for (int i = 0; i < result.length; i++) {
                    mTempPath.reset();
                    double[] point = calculatePosition(positions.get(i));
                    float offsetX = (float) point[0];
                    float offsetY = (float) point[1];
                    mTempPath.addPath(textPathCombos[mDimension][i]);
                    // The pre-translation places this character at its map offset, and the
                    // opposite pre-translation after the transform undoes it, so the matrix is
                    // clean for the next character.
                    mDetectIntersectionMatrix.preTranslate(offsetX, offsetY);
                    mTempPath.transform(mDetectIntersectionMatrix);
                    mTempPath.computeBounds(mCharBounds[i], true);
                    mDetectIntersectionMatrix.preTranslate(-offsetX, -offsetY);

                    result[i] = mCharBounds[i];
                }


            } else {
                // 综合变换矩阵只存在Flat情况下进行绘制，所以点的变换用小变换矩阵变换
                double[] point = calculatePosition(position);
                double x0 = point[0];
                double y0 = point[1];
                // Homogeneous projection of the anchor: z is the perspective divisor, so labels
                // are placed but never rotated or skewed.
                double z = mPointMatrixF[6] * x0 + mPointMatrixF[7] * y0 + mPointMatrixF[8];
                double xD = (mPointMatrixF[0] * x0 + mPointMatrixF[1] * y0 + mPointMatrixF[2]) / z;
                double yD = (mPointMatrixF[3] * x0 + mPointMatrixF[4] * y0 + mPointMatrixF[5]) / z;
                float x = (float) xD;
                float y = (float) yD;

                // Shrinks labels farther up a tilted screen; it is computed at the projected
                // anchor.
                final float perspectiveFactor = calculatePerspectiveFactor(x, y);
                mTempPath.reset();
                if (hasBackground) {
                    result = new RectF[1];
                    RectF rectF;
                    if (icon != null) {
                        // With an icon, the background follows the chosen text position; without
                        // one, only entry 0 exists for use.
                        rectF = backgroundBounds[textPositionFlag];
                    } else {
                        rectF = backgroundBounds[0];
                    }

                    mTextBounds.set(rectF);
                    // Scales about the anchor, then moves to it. For example, (-20, -10, 20, 10)
                    // at factor 0.5 and anchor (100, 200) becomes (90, 195, 110, 205).
                    mTextBounds.top *= perspectiveFactor;
                    mTextBounds.left *= perspectiveFactor;
                    mTextBounds.right *= perspectiveFactor;
                    mTextBounds.bottom *= perspectiveFactor;
                    mTextBounds.offset(x, y);

                    result[0] = mTextBounds;
                } else if (icon != null) {
                    result = new RectF[2];
                    // Half-size of the icon as drawn: bitmap size times 0.85 times the perspective
                    // factor, centred on the anchor.
                    float iconHalfWidthScaled = 0.5f * icon.getWidth() * iconAdjustFactor * perspectiveFactor;
                    float iconHalfHeightScaled = 0.5f * icon.getHeight() * iconAdjustFactor * perspectiveFactor;
                    mTempPath.addRect(-iconHalfWidthScaled + x, -iconHalfHeightScaled + y, iconHalfWidthScaled + x, iconHalfHeightScaled + y, Path.Direction.CW);

                    // Text offset for the current position, scaled like the icon, so the text box
                    // matches where drawPointText draws it.
                    float offsetX = textPositionOffset[textPositionFlag][0] * perspectiveFactor + x;
                    float offsetY = textPositionOffset[textPositionFlag][1] * perspectiveFactor + y;
                    mTempPath.computeBounds(mIconBounds, true);
                    result[0] = mIconBounds;
                    mTempPath.reset();
                    mTempPath.addPath(textPaths[0]);
                    mTempMatrix.reset();
                    mTempMatrix.preScale(perspectiveFactor, perspectiveFactor);
                    mTempMatrix.postTranslate(offsetX, offsetY);
                    mTempPath.transform(mTempMatrix);
                    mTempPath.computeBounds(mTextBounds, true);
                    result[1] = mTextBounds;
                } else {
                    result = new RectF[1];
                    mTempPath.addPath(textPaths[0]);
                    mTempMatrix.reset();
                    // preTranslate followed by preScale scales first and then moves to the anchor,
                    // matching the draw order.
                    mTempMatrix.preTranslate(x, y);
                    mTempMatrix.preScale(perspectiveFactor, perspectiveFactor);
                    mTempPath.transform(mTempMatrix);
                    mTempPath.computeBounds(mTextBounds, true);
                    result[0] = mTextBounds;

                }
            }

            return result;

        }

        /**
         * The canvas already carries the full camera matrix. Each character is reached by
         * translating from the previous position rather than by save and restore, so mFlatLastX
         * and mFlatLastY must be reset at the start of each frame.
         */
        private void drawLineText(Canvas canvas) {
            for (int i = 0; i < positions.size(); i++) {
                double[] point = calculatePosition(positions.get(i));
                float x = (float) point[0];
                float y = (float) point[1];
                canvas.translate(x - mFlatLastX, y - mFlatLastY);
                Path textPath = textPathCombos[mDimension][i];
                // Stroke before fill, so the fill lies over the outline.
                canvas.drawPath(textPath, strokePaint);
                canvas.drawPath(textPath, fillPaint);
                mFlatLastX = x;
                mFlatLastY = y;
            }
        }

        /**
         * Recovers the map-plane y at (x, y) with the same elimination as getTransformXY, then
         * divides m0 by the perspective divisor there. Division by mScale normalises the result:
         * if the tilt matrix is a pure mScale scale plus translation (m6 = m7 = 0, m8 = 1), the
         * factor is exactly 1.
         */
        private float calculatePerspectiveFactor(final float x, final float y) {
            float fac = mOnlyTiltMatrixF[0] / (mOnlyTiltMatrixF[6] + ((mOnlyTiltMatrixF[2] * y - mOnlyTiltMatrixF[5] * x) * (mOnlyTiltMatrixF[6] * x - mOnlyTiltMatrixF[0]) - (mOnlyTiltMatrixF[3] * x - mOnlyTiltMatrixF[0] * y) * (mOnlyTiltMatrixF[2] - mOnlyTiltMatrixF[8] * x)) / ((mOnlyTiltMatrixF[3] * x - mOnlyTiltMatrixF[0] * y) * (mOnlyTiltMatrixF[1] - mOnlyTiltMatrixF[7] * x) - (mOnlyTiltMatrixF[6] * x - mOnlyTiltMatrixF[0]) * (mOnlyTiltMatrixF[1] * y - mOnlyTiltMatrixF[4] * x)) * mOnlyTiltMatrixF[7] + mOnlyTiltMatrixF[8]);
            return fac / mScale;
        }

        /**
         * Projects the anchor through the full matrix, but draws on an untransformed canvas, so
         * labels stay upright and are only scaled for perspective.
         */
        private void drawPointText(Canvas canvas) {

            double[] point = calculatePosition(position);
            double x0 = point[0];
            double y0 = point[1];
            double z = mPointMatrixF[6] * x0 + mPointMatrixF[7] * y0 + mPointMatrixF[8];
            double xD = (mPointMatrixF[0] * x0 + mPointMatrixF[1] * y0 + mPointMatrixF[2]) / z;
            double yD = (mPointMatrixF[3] * x0 + mPointMatrixF[4] * y0 + mPointMatrixF[5]) / z;
            float x = (float) xD;
            float y = (float) yD;
            Path textPath = textPaths[0];
            final float perspectiveFactor = calculatePerspectiveFactor(x, y);

            // Relative move from where the previous point label left the canvas; PointOverlayView
            // resets that origin to 0 each frame.
            canvas.translate(x - mUnFlatLastX, y - mUnFlatLastY);


            if (hasBackground) {
                RectF backgroundRect;
                if (icon != null) {
                    backgroundRect = backgroundBounds[textPositionFlag];
                } else {
                    backgroundRect = backgroundBounds[0];
                }
                // Background shapes are stored unscaled, so the canvas is scaled around the anchor
                // and restored afterwards by the reciprocal scale.
                canvas.scale(perspectiveFactor, perspectiveFactor);
                // Type 0 draws a rectangle, 1 an oval, 2 a rounded rectangle and 3 a bitmap; any
                // other value draws no background.
                switch (backgroundType) {
                    case 2:
                        canvas.drawRoundRect(backgroundRect, backgroundBorderRadiusDpi, backgroundBorderRadiusDpi, backgroundPaint);
                        if (backgroundBorderPaint != null) {
                            canvas.drawRoundRect(backgroundRect, backgroundBorderRadiusDpi, backgroundBorderRadiusDpi, backgroundBorderPaint);
                        }
                        break;
                    case 0:
                        canvas.drawRect(backgroundRect, backgroundPaint);
                        if (backgroundBorderPaint != null) {
                            canvas.drawRect(backgroundRect, backgroundBorderPaint);
                        }
                        break;
                    case 1:
                        canvas.drawOval(backgroundRect, backgroundPaint);
                        if (backgroundBorderPaint != null) {
                            canvas.drawOval(backgroundRect, backgroundBorderPaint);
                        }
                        break;
                    case 3:
                        canvas.drawBitmap(backgroundImgBitmap, null, backgroundRect, null);
                        break;
                }
                canvas.scale(1 / perspectiveFactor, 1 / perspectiveFactor);
            }
            if (icon != null) {

                // Scales the canvas so the icon bitmap, drawn centred on the anchor, appears at
                // 0.85 times the perspective factor; the next scale undoes it.
                canvas.scale(iconAdjustFactor * perspectiveFactor, iconAdjustFactor * perspectiveFactor);
                canvas.drawBitmap(icon, -0.5f * icon.getWidth(), -0.5f * icon.getHeight(), null);
                canvas.scale(1 / iconAdjustFactor / perspectiveFactor, 1 / iconAdjustFactor / perspectiveFactor);
                final float dpTextX;
                final float dpTextY;

                float[] offset = textPositionOffset[textPositionFlag];
                dpTextX = offset[0] * perspectiveFactor;
                dpTextY = offset[1] * perspectiveFactor;

                // The canvas stays moved by the text offset, so the tracked last position below
                // includes that offset.
                canvas.translate(dpTextX, dpTextY);
                canvas.scale(perspectiveFactor, perspectiveFactor);
                canvas.drawPath(textPath, strokePaint);
                mUnFlatLastX = dpTextX + x;
                canvas.drawPath(textPath, fillPaint);
                canvas.scale(1 / perspectiveFactor, 1 / perspectiveFactor);
                mUnFlatLastY = dpTextY + y;
            } else {
                canvas.scale(perspectiveFactor, perspectiveFactor);
                canvas.drawPath(textPath, strokePaint);
                canvas.drawPath(textPath, fillPaint);
                canvas.scale(1 / perspectiveFactor, 1 / perspectiveFactor);
                mUnFlatLastX = x;
                mUnFlatLastY = y;
            }
        }
    }

    /**
     * One on-screen tile. It ties the tile's coordinates to the manager's bridge and to the labels
     * built from its data.
     */
    private final class TilePoiDrawable {

        int z;
        int x;
        int y;
        private TilePoiBridge mTilePoiBridge;
        private List<PoiDrawable> mPoiDrawables;
        private List<PoiDrawable> mRoadPoiDrawable;
        private List<PoiDrawable> mPointPoiDrawable;

        public TilePoiDrawable(int z, int x, int y) {
            this.z = z;
            this.x = x;
            this.y = y;
        }

        /**
         * Reuses labels the bridge already holds, then installs this tile's listener. The bridge
         * keeps a single listener, so the most recent tile object for those coordinates receives
         * the loads.
         */
        public void init() {
            mTilePoiBridge = mTilePoiManager.getTilePoiBridge(x, y, z);
            if (mTilePoiBridge.getPoiDrawables() != null) {
                initCachePoiDrawables(mTilePoiBridge);
            }
            initOnLoadListener();
        }

        /**
         * Equality and hash use only zoom, x and y, so two objects for the same tile match.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            TilePoiDrawable that = (TilePoiDrawable) o;

            if (z != that.z) return false;
            if (x != that.x) return false;
            return y == that.y;

        }

        @Override
        public int hashCode() {
            int result = z;
            result = 31 * result + x;
            result = 31 * result + y;
            return result;
        }

        private void initOnLoadListener() {
            mTilePoiBridge.setTilePoiLoadedListener(new OnLoadListener());
        }

        /**
         * Splits labels into road text (type 1) and point labels, while keeping one combined list
         * in source order.
         */
        private void initPoiDrawables(
                TilePoiManager.TilePoi tilePoi) {
            List<PoiDrawable> roadPoiDrawable = new ArrayList<PoiDrawable>();
            List<PoiDrawable> pointPoiDrawable = new ArrayList<PoiDrawable>();
            List<PoiDrawable> poiDrawables = new ArrayList<PoiDrawable>();
            for (TilePoiManager.PoiTextData ptd : tilePoi.getPoiTextDatas()) {
                PoiDrawable pd = new PoiDrawable(ptd);
                if (ptd.getText_type() == 1) {
                    roadPoiDrawable.add(pd);
                } else {
                    pointPoiDrawable.add(pd);
                }

                poiDrawables.add(pd);
            }
            // Polls every 10 ms on the calling thread until the timer reports the camera has been
            // still. An interrupt is printed and the wait continues.
            while (!mDrawableReceivable) {
                try {
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            // Published to the bridge only after the wait, so other tile objects for these
            // coordinates later reuse the same label lists.
            mTilePoiBridge.setPoiDrawables(poiDrawables);
            mTilePoiBridge.setRoadPoiDrawables(roadPoiDrawable);
            mTilePoiBridge.setPointPoiDrawables(pointPoiDrawable);
        }

        private void initCachePoiDrawables(TilePoiBridge tpb) {
            // Takes the bridge's list references directly, so a later TilePoiBridge.free empties
            // these lists too.
            mPoiDrawables = tpb.getPoiDrawables();
            mRoadPoiDrawable = tpb.getRoadPoiDrawables();
            mPointPoiDrawable = tpb.getPointPoiDrawables();
        }


        public void draw(Canvas canvas) {

            if (mPoiDrawables != null) {
                for (PoiDrawable poidrawable : mPoiDrawables) {
                    poidrawable.draw(canvas);
                }
            }
        }

        public void drawFlat(Canvas canvas) {

            // Road labels are drawn only after this tile's first detection, so labels never show
            // before overlap has been resolved.
            if (mRoadPoiDrawable != null && mTilePoiBridge.hasDetectIntersection) {
                for (PoiDrawable pd : mRoadPoiDrawable) {
                    pd.draw(canvas);
                }
            }
        }

        public void drawUnFlat(Canvas canvas) {
            if (mPointPoiDrawable != null && mTilePoiBridge.hasDetectIntersection) {
                for (PoiDrawable pd : mPointPoiDrawable) {
                    pd.draw(canvas);
                }
            }
        }

        //================================================================================
        // Inner Classes
        //================================================================================
        private final class OnLoadListener implements
                TilePoiBridge.TilePoiLoadedListener {

            @Override
            public void onLoaded(TilePoiManager.TilePoi tilePoi) {
                // Order matters: build and publish the labels, adopt them, resolve overlaps, and
                // only then allow drawing. A null tile is ignored.
                if (tilePoi != null) {
                    initPoiDrawables(tilePoi);
                    initCachePoiDrawables(mTilePoiBridge);
                    detectIntersection();
                    mTilePoiBridge.hasDetectIntersection = true;
                }
            }

        }
    }

    /**
     * Per-tile holder shared between TilePoiManager and the views. It keeps the loader handle, the
     * listener and the built label lists.
     */
    public static final class TilePoiBridge {

        public final int zoom;
        public final int x;
        public final int y;
        //================================================================================
        // Properties
        //================================================================================
        private TilePoiLoadedListener mTileLoadedListener;
        private TilePoiManager.LocalTilePoiHandle mLocalTilePoiHandle;
        private List<PoiDrawable> mPoiDrawables, mRoadPoiDrawables, mPointPoiDrawables;
        /**
         * isStartLoad only ever goes from false to true; hasDetectIntersection is set by
         * OnLoadListener after the first detection.
         */
        private boolean isStartLoad = false, hasDetectIntersection = false;

        public TilePoiBridge(int z, int x, int y) {
            zoom = z;
            this.x = x;
            this.y = y;
        }

        //================================================================================
        // Accessors
        //================================================================================
        public boolean isStartLoad() {
            return isStartLoad;
        }

        public void setStartLoad() {
            isStartLoad = true;
        }

        public TilePoiManager.LocalTilePoiHandle getLocalTilePoiHandle() {
            return mLocalTilePoiHandle;
        }

        public void setLocalTilePoiHandle(TilePoiManager.LocalTilePoiHandle cih) {
            mLocalTilePoiHandle = cih;
        }

        public List<PoiDrawable> getPoiDrawables() {
            return mPoiDrawables;
        }

        public List<PoiDrawable> getRoadPoiDrawables() {
            return mRoadPoiDrawables;
        }

        public List<PoiDrawable> getPointPoiDrawables() {
            return mPointPoiDrawables;
        }

        /**
         * Clears each list before dropping it, so any TilePoiDrawable still holding the same list
         * sees it empty.
         */
        private void free() {
            if (mRoadPoiDrawables != null) {
                mRoadPoiDrawables.clear();
                mRoadPoiDrawables = null;
            }
            if (mPointPoiDrawables != null) {
                mPointPoiDrawables.clear();
                mPointPoiDrawables = null;
            }
            if (mPoiDrawables != null) {
                mPoiDrawables.clear();
                mPoiDrawables = null;
            }
        }

        /**
         * An overload, not Object.equals; it matches a tile by zoom, x and y without building an
         * object.
         */
        public boolean equals(int z, int x, int y) {
            return zoom == z && x == this.x && y == this.y;
        }

        public TilePoiLoadedListener getTilePoiLoadedListener() {
            return mTileLoadedListener;
        }

        /**
         * Hands data to the listener on the caller's thread; with no listener, the data is
         * dropped.
         */
        public void load(TilePoiManager.TilePoi data) {
            if (mTileLoadedListener != null) {
                mTileLoadedListener.onLoaded(data);
            }
        }

        /**
         * Marks the loader handle recycled, if one is set, before releasing the label lists.
         */
        public void recycle() {
            if (mLocalTilePoiHandle != null) {
                mLocalTilePoiHandle.setIsRecycle(true);

            }
            free();
        }

        public void setTilePoiLoadedListener(TilePoiLoadedListener l) {
            mTileLoadedListener = l;
        }

        public void setPoiDrawables(List<PoiDrawable> poiDrawables) {
            this.mPoiDrawables = poiDrawables;
        }

        public void setPointPoiDrawables(List<PoiDrawable> pointPoiDrawables) {
            this.mPointPoiDrawables = pointPoiDrawables;
        }

        public void setRoadPoiDrawables(List<PoiDrawable> roadPoiDrawables) {
            this.mRoadPoiDrawables = roadPoiDrawables;
        }


        //================================================================================
        // Including Interfaces
        //================================================================================
        public interface TilePoiLoadedListener {

            public void onLoaded(TilePoiManager.TilePoi tilePoi);

        }

    }

    /**
     * Draws point labels without concatenating a matrix. Each frame it refreshes the matrix values
     * that drawPointText and getBounds read.
     */
    class PointOverlayView extends View {

        private final Matrix mPointDrawMatrix = new Matrix();

        public PointOverlayView(Context context) {
            super(context);
        }

        @Override
        protected void onDraw(Canvas c) {
            // Resets the running canvas origin that drawPointText translates from.
            mUnFlatLastX = 0;
            mUnFlatLastY = 0;
            c.clipRect(0, mSkyBottom, getWidth(), getHeight());
            mPointDrawMatrix.reset();
            // Full camera transform moved to screen-centre origin. Its values are stored so labels
            // can be projected by hand.
            mCamera.getMatrix(mPointDrawMatrix);
            mPointDrawMatrix.postScale(mScale, mScale, 0, 0);
            mPointDrawMatrix.postTranslate(c.getWidth() / 2, c.getHeight() / 2);
            mPointDrawMatrix.getValues(mPointMatrixF);
            // Tilt-only transform for perspective scaling, built with the same scale and centring.
            mOnlyTiltCamera.getMatrix(mOnlyTiltMatrix);
            mOnlyTiltMatrix.postScale(mScale, mScale, 0, 0);
            mOnlyTiltMatrix.postTranslate(c.getWidth() / 2, c.getHeight() / 2);
            mOnlyTiltMatrix.getValues(mOnlyTiltMatrixF);
            for (TilePoiDrawable tpd : mTilePoiDrawables) {
                tpd.drawUnFlat(c);
            }
        }


    }

    /**
     * Draws road text on a canvas carrying the full tilt-and-bearing transform, so the text lies
     * on the map plane.
     */
    class RoadOverlayView extends View {
        private final Matrix mRoadDrawMatrix = new Matrix();

        public RoadOverlayView(Context context) {
            super(context);
        }

        @Override
        protected void onDraw(Canvas c) {
            mFlatLastX = 0;
            mFlatLastY = 0;

            // Nothing is drawn above the horizon cut-off from the last buildTiles.
            c.clipRect(0, mSkyBottom, getWidth(), getHeight());

            mRoadDrawMatrix.reset();
            mCamera.getMatrix(mRoadDrawMatrix);
            mRoadDrawMatrix.postScale(mScale, mScale, 0, 0);
            mRoadDrawMatrix.postTranslate(c.getWidth() / 2, c.getHeight() / 2);

            // After this concat, drawLineText's translations are in map-plane pixels relative to
            // the camera target.
            c.concat(mRoadDrawMatrix);
            for (TilePoiDrawable tpd : mTilePoiDrawables) {
                tpd.drawFlat(c);
            }
        }


    }

    ;
}
