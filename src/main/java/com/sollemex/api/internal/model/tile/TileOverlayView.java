/*
 * Draws map tiles for the current camera as a tilted, rotated plane on an Android view. When the
 * camera recorder reports a change, onChange rebuilds the tilt and bearing matrices, works out
 * which tile rows and columns fall inside the tilted, rotated view, and fills mTileDrawables
 * through a factory that reuses one TileDrawable per tile key. Each TileDrawable gets a TileBridge
 * from the TileManager, which later hands the bridge a bitmap, and the bridge's listener calls
 * postInvalidate. onDraw clips off the area above the horizon, applies the camera matrix and
 * paints every drawable, using a placeholder bitmap while a tile has none. buildMatrix must run
 * before buildTiles and onDraw, because both read mSkyCamera and mCamera.
 */
package com.sollemex.api.internal.model.tile;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Camera;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import com.sollemex.api.internal.RMapArrangement;
import com.sollemex.api.internal.model.CameraRecorder;
import com.sollemex.api.internal.model.ILifecycle;
import com.sollemex.api.maps.model.LatLng;
import com.sollemex.api.maps.utils.RMapUtils;

import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TileOverlayView extends View implements CameraRecorder.CameraChangeListener,
		ILifecycle {

	/**
	 * Keeps one TileDrawable per (xSequence, ySequence, z) key for the life of the view, so each
	 * rebuild reuses rects and bridges instead of allocating them; nothing in this class removes
	 * entries.
	 */
	final class TileDrawableFactory {
		Map<TileManager.TileKey, TileDrawable> mTileDrawableManager;

		public TileDrawableFactory() {
			mTileDrawableManager = new HashMap<TileManager.TileKey, TileDrawable>();
		}

		/**
		 * On a cache hit the drawable is moved and its bridge checked again, because the screen
		 * position changes with every camera move while the tile identity stays the same.
		 */
		public TileDrawable getTileDrawable(int px, int py, int z,
				int xSequence, int ySequence) {
			TileManager.TileKey key = new TileManager.TileKey(xSequence, ySequence, z);
			TileDrawable td = mTileDrawableManager.get(key);
			if (td == null) {
				td = new TileDrawable(px, py, z, xSequence, ySequence);
				mTileDrawableManager.put(key, td);
			} else {
				td.setCenter(px, py);
				td.setTileBridge(z, xSequence, ySequence);
			}
			return td;
		}
	}

	final class TileDrawable {
		private TileBridge mTileBridge;
		private Rect mRect;

		public TileDrawable(int px, int py, int z, int xSequence, int ySequence) {
			mRect = new Rect();
			setCenter(px, py);
			setTileBridge(z, xSequence, ySequence);
		}

		/**
		 * Subtracts half the view size because onDraw translates the canvas origin to the view
		 * centre; with a 1080x1920 view, a point (540, 960) gives a rect whose top-left is (0, 0).
		 * Relies on width and height having been set in onChange.
		 */
		public void setCenter(int px, int py) {
			int left = px - width / 2;
			int top = py - height / 2;
			mRect.set(left, top, left + RMapArrangement.MAP_TILE_WIDTH, top + RMapArrangement.MAP_TILE_HEIGHT);
		}

		/**
		 * Keeps the current bridge unless there is none, the manager has recycled it, or it
		 * belongs to another tile; only then is a new bridge requested and a listener attached.
		 */
		public void setTileBridge(int z, int xSequence, int ySequence) {
			if (mTileBridge == null
					|| mTileBridge.isRecycled
					|| !(mTileBridge.x == xSequence
							&& mTileBridge.y == ySequence && mTileBridge.zoom == z))
			{
				mTileBridge = mTileManager.getTileBridge(xSequence, ySequence,
						z);
				initTileBridge();
			}
		}

		/**
		 * postInvalidate can be called off the UI thread, so a load that finishes on a worker
		 * thread still schedules a redraw of this view.
		 */
		private void initTileBridge() {
			mTileBridge.setTileLoadedListener(new TileBridge.TileLoadedListener() {
				@Override
				public void onLoaded(Bitmap result) {
					postInvalidate();
				}
			});
		}

		/**
		 * Locks the same monitor that TileBridge.free uses, so the bitmap cannot be recycled
		 * between the check and drawBitmap. Without a usable bitmap, mBankTile is drawn into the
		 * same rect.
		 */
		public void draw(Canvas canvas) {
			synchronized (mTileBridge) {
				if (mTileBridge != null && mTileBridge.getTile() != null
						&& !mTileBridge.getTile().isRecycled()) {
					canvas.drawBitmap(mTileBridge.getTile(), null, mRect, null);
					return;
				}
			}
			canvas.drawBitmap(mBankTile, null, mRect, null);
		}
	}

	/**
	 * Holds the bitmap of one (zoom, x, y) tile between the TileManager that loads it and the
	 * TileDrawable that paints it; after recycle(), results that arrive late are discarded.
	 */
	public static final class TileBridge implements Serializable {
		private static final long serialVersionUID = -327486780880972084L;

		private static final String KEY = "TILE";

		private Bitmap mTile;
		private TileManager.TileHandle mTileHandle;
		private TileLoadedListener mTileLoadedListener;

		private TileManager mTileManager;

		/**
		 * Public flag that TileDrawable.setTileBridge reads to decide whether it needs a new
		 * bridge from the manager.
		 */
		public boolean isRecycled = false;
		public int zoom;
		public int x;
		public int y;

		public TileBridge(int zoom, int x, int y, TileManager tileManager) {
			super();
			this.zoom = zoom;
			this.x = x;
			this.y = y;
			this.mTileManager = tileManager;
		}

		private void free() {
			synchronized (this) {
				if (mTile != null && !mTile.isRecycled()) {
					mTile.recycle();
					mTile = null;
				}
			}
		}

		public TileManager.TileHandle getTileHandle() {
			return mTileHandle;
		}

		public void setTileHandle(TileManager.TileHandle tileHandle) {
			this.mTileHandle = tileHandle;
		}

		public boolean equals(int z, int xSequence, int ySequence) {
			return (zoom == z && x == xSequence && y == ySequence);
		}

		public Bitmap getTile() {
			return mTile;
		}

		public TileLoadedListener getTileLoadedListener() {
			return mTileLoadedListener;
		}

		/**
		 * A bitmap that arrives after recycle() is recycled at once, since no drawable will paint
		 * it; otherwise it replaces the old tile and the listener is told.
		 */
		public void load(Bitmap result) {
			if (isRecycled) {
				if (result != null && !result.isRecycled())
					result.recycle();
			} else {
				setTile(result);
				if (mTileLoadedListener != null)
					mTileLoadedListener.onLoaded(result);
			}
		}

		public void recycle() {
			isRecycled = true;
			free();
		}

		/**
		 * Frees the previous bitmap first, so a bridge holds at most one live bitmap at a time.
		 */
		public void setTile(Bitmap tile) {
			free();
			mTile = tile;
		}

		public void setTileLoadedListener(TileLoadedListener tileLoadedListener) {
			this.mTileLoadedListener = tileLoadedListener;
		}

		public interface TileLoadedListener {
			void onLoaded(Bitmap result);
		}

	}

	private final TileManager mTileManager;
	private Bitmap mBankTile;

	private final Matrix mMatrix = new Matrix();
	private Camera mSkyCamera;
	private Camera mCamera;
	private float mScale;
	private float mZoomScale;
	private float[] mMatrixF;
	private PointF mPosition = new PointF(0, 0);
	private float mSkyBottom;
	private float mZoom;
	private float mBearing;
	private int width;
	private int height;
	private CameraRecorder.Camera mCurrentCamera;

	private final List<TileDrawable> mTileDrawables = new ArrayList<TileDrawable>(
			256);
	private final TileDrawableFactory tileDrawableFactory = new TileDrawableFactory();

	/**
	 * Sizes the tile cache from the heap. maxSize is half the large memory class in bytes, and
	 * each tile costs width x height x 2 bytes (RGB_565) scaled by (density/3)^2. For example, 256
	 * MB and a 256x256 tile at density 3 give 134217728 / 131072 = 1024 tiles.
	 */
	public TileOverlayView(Context context) {
		super(context);

		initPrams();

		float density = getResources().getDisplayMetrics().density;
		float scale = density / 3;
		ActivityManager mActivityManager = (ActivityManager) context
				.getSystemService(Context.ACTIVITY_SERVICE);
		int maxSize = mActivityManager.getLargeMemoryClass() * 1024 * 1024 / 2;
		int size = (int) (RMapArrangement.MAP_TILE_WIDTH * RMapArrangement.MAP_TILE_HEIGHT * 2 * scale * scale);
		int length = maxSize / size;
		mTileManager = new TileManager(length, (float) density);

	}

	/**
	 * mScale maps one tile to about 128 dp on screen: at density 2 it is 256.5 divided by
	 * MAP_TILE_WIDTH. The asset loaded here is the placeholder used for tiles that have no bitmap;
	 * if opening it throws, mBankTile stays null.
	 */
	private void initPrams() {
		float _scale = (128.0f * getResources().getDisplayMetrics().density + 0.5f)
				/ RMapArrangement.MAP_TILE_WIDTH;
		mScale = _scale;

		mMatrixF = new float[9];

		try {
			InputStream inputStream = getResources().getAssets().open(
					"bank_tile.png");
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inPreferredConfig = Bitmap.Config.RGB_565;
			options.inScaled = true;
			options.inDensity = 160 / 40;
			options.inTargetDensity = (int) getResources().getDisplayMetrics().density;
			mBankTile = BitmapFactory.decodeStream(inputStream, null, options);
			inputStream.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * mCamera applies tilt and then bearing, and onDraw uses it to paint. mSkyCamera applies tilt
	 * only, so the visible range and horizon are measured before rotation; the rotation is added
	 * later through RMapUtils.rotateXY.
	 */
	@SuppressLint("NewApi")
	private void buildMatrix(CameraRecorder.Camera camera) {
		mCamera = new Camera();
		mCamera.save();
		mCamera.setLocation(0F, 0F, -10F);
		mCamera.rotateX(camera.getCameraPosition().tilt);
		mCamera.rotateZ(-camera.getCameraPosition().bearing);

		mSkyCamera = new Camera();
		mSkyCamera.save();
		mSkyCamera.setLocation(0F, 0F, -10F);
		mSkyCamera.rotateX(camera.getCameraPosition().tilt);
	}

	/**
	 * Finds the tile that contains the target, places it so the target sits at the canvas centre,
	 * inverse-projects the screen corners to get the visible extent in tiles, rotates that extent
	 * by bearing, and adds a drawable for every tile inside it. mTileDrawables must be cleared
	 * first, because this method only appends.
	 */
	private void buildTiles(int canvasWidth, int canvasHeight, LatLng ll,
			int z, double fp, float bearing, float tilt) {
		buildTilesTime = System.currentTimeMillis();
		
		final double pi = Math.PI;

		mZoom = z;
		mBearing = bearing;

		// Tile indices are floor(coordinate / scale factor); for example, a factor of 0.01 and
		// longitude 116.385 give x = 11638.
		int x = (int) Math.floor(ll.longitude / RMapArrangement.MAP_SCALE_FACTORS[z]);
		int y = (int) Math.floor(ll.latitude / RMapArrangement.MAP_SCALE_FACTORS[z]);

		// Subtracts the target's fractional offset inside its tile, in pixels, from the canvas
		// centre. With canvas width 1080, tile width 256 and a fraction of 0.25, left = 540 - 64 =
		// 476. top adds the offset and subtracts one tile height, because latitude grows upward
		// while screen rows grow downward.
		int left = (int) Math.round(canvasWidth / 2.0
				- (ll.longitude - x * RMapArrangement.MAP_SCALE_FACTORS[z]) * RMapArrangement.MAP_TILE_WIDTH
				/ RMapArrangement.MAP_SCALE_FACTORS[z]);
		int top = (int) Math
				.round(canvasHeight
						/ 2.0
						- RMapArrangement.MAP_TILE_HEIGHT
						+ (ll.latitude - y * RMapArrangement.MAP_SCALE_FACTORS[z]) * RMapArrangement.MAP_TILE_HEIGHT
						/ RMapArrangement.MAP_SCALE_FACTORS[z]);

		mZoomScale = (float) fp;

		float[] matrixPX = getTiltZoomScaleMatrix(mZoomScale);
		// rbxy is the plane point seen at the bottom-right screen corner. yTop is the screen row
		// where a far plane point projects under tilt and zoom, clamped to 0, and rtxy is the
		// plane point at that row.
		double[] rbxy = getTransformXY(canvasWidth, canvasHeight, matrixPX);
		// highest visible screen row of the tilted plane
		double yTop = (-910.0F * matrixPX[4] + matrixPX[5]) / (-910.0F * matrixPX[7] + matrixPX[8]);
		yTop = yTop > 0 ? yTop : 0;
		double[] rtxy = getTransformXY(canvasWidth, yTop, matrixPX);

		// Converts the unprojected extents into tile counts and widens each bound by one tile, so
		// edge tiles are not lost to rounding.
		int Y1 = (int) Math.ceil(((rbxy[1] - canvasHeight / 2) / RMapArrangement.MAP_TILE_HEIGHT / mScale)) + 1;
		int Y2 = (int) Math.floor(((rtxy[1] - canvasHeight / 2) / RMapArrangement.MAP_TILE_HEIGHT / mScale)) - 1;
		int maxX = (int) Math.ceil(((rtxy[0] - canvasWidth / 2) / RMapArrangement.MAP_TILE_WIDTH / mScale)) + 1;

		// Rotates the four corners of the unrotated visible area by the bearing in radians, so the
		// tile search covers the rotated view.
		double[] rbDxDy1 = RMapUtils.rotateXY(bearing * pi / 180.0, maxX, Y1);
		double[] lbDxDy1 = RMapUtils.rotateXY(bearing * pi / 180.0, -maxX, Y1);
		double[] rtDxDy2 = RMapUtils.rotateXY(bearing * pi / 180.0, maxX, Y2);
		double[] ltDxDy2 = RMapUtils.rotateXY(bearing * pi / 180.0, -maxX, Y2);

		xs[0] = rbDxDy1[0];
		xs[1] = lbDxDy1[0];
		xs[2] = rtDxDy2[0];
		xs[3] = ltDxDy2[0];

		ys[0] = rbDxDy1[1];
		ys[1] = lbDxDy1[1];
		ys[2] = rtDxDy2[1];
		ys[3] = ltDxDy2[1];

		// Sorted by x so that index 0 is the leftmost corner and index 3 the rightmost, which is
		// the layout isInSight expects.
		listXY.clear();
		listXY.add(rbDxDy1);
		listXY.add(lbDxDy1);
		listXY.add(rtDxDy2);
		listXY.add(ltDxDy2);
		Collections.sort(listXY, listXYComparator);

		// After sorting, ys[3] and ys[0] and xs[0] and xs[3] give the bounding box of the rotated
		// quad, and the loops below scan that box.
		Arrays.sort(ys);

		Y1 = (int) Math.ceil(ys[3]);
		Y2 = (int) Math.floor(ys[0]);

		Arrays.sort(xs);
		int X1 = (int) Math.floor(xs[0]);
		int X2 = (int) Math.ceil(xs[3]);
		double cX = (X1 + X2) / 2;
		double cY = (Y1 + Y2) / 2;

		// The horizon row is taken from the tilt-only matrix, without zoom scale, and onDraw clips
		// everything above it.
		matrixPX = getTiltMatrix();
		yTop = (-910.0F * matrixPX[4] + matrixPX[5]) / (-910.0F * matrixPX[7] + matrixPX[8]);
		mSkyBottom = (int) yTop;
		mSkyBottom = mSkyBottom < 0 ? 0 : mSkyBottom;

		// Screen rows grow downward while tile y grows upward, so the tile row is y - j and the
		// column is x + i.
		for (int j = Y2; j <= Y1; j++) {
			for (int i = X1; i <= X2; i++) {
				if(isInSight(i, j, cX, cY, listXY)){
					int xPX = x + i;
					int yPX = y - j;
					int centerX = left + RMapArrangement.MAP_TILE_WIDTH * i;
					int centerY = top + RMapArrangement.MAP_TILE_HEIGHT * j;
					mTileDrawables.add(tileDrawableFactory.getTileDrawable(
							centerX, centerY, z, xPX, yPX));
				}
			}
		}
		// Requests loading only after every visible drawable has asked for its bridge, so a single
		// call covers the whole frame.
		mTileManager.invokeLoad();
		
		buildTilesTime = System.currentTimeMillis() - buildTilesTime;
	}

	private double[] xs = new double[4];
	private double[] ys = new double[4];
	// corner points are rounded away from zero when added
	private List<double[]> listXY = new ArrayList<double[]>(4){
		@Override
		public boolean add(double[] object) {
			object[0] = object[0] > 0 ? Math.ceil(object[0]) : Math.floor(object[0]);
			object[1] = object[1] > 0 ? Math.ceil(object[1]) : Math.floor(object[1]);
			return super.add(object);
		}
	};
	/**
	 * Orders corners by x alone; the corner order feeds the index-based slope tests in isInSight.
	 */
	private Comparator listXYComparator = new Comparator<double[]>() {
		
		@Override
		public int compare(double[] lhs, double[] rhs) {
			return lhs[0] > rhs[0] ? 1 : -1;
		}
	};

	/**
	 * Keeps a tile whose inner test point lies inside the rotated quad. It compares the slope from
	 * the leftmost corner (0) and from the rightmost corner (3) with the slopes of the edges
	 * toward the two middle corners. If the two leftmost corners share an x, the quad is
	 * axis-aligned, the bounding box already fits it, and every tile passes.
	 */
	private boolean isInSight(int i, int j, double xM, double yM, List<double[]> listXY) {
		if (listXY.get(0)[0] == listXY.get(1)[0]) {
			return true;
		} else {
			double x, y;
			// Moves the test point half a tile toward the centre, so a tile is kept when its inner
			// corner is visible even if its centre is not.
			if(i > xM)x = i - 0.5;
			else if (i == xM)x = i;
			else x = i + 0.5;
			
			if(j > yM)y = j - 0.5;
			else if(j == yM)y = j;
			else y = j + 0.5;
			
			// Whether corner 1 lies below or above corner 2 decides which edge is upper and which
			// is lower, so the two branches use opposite inequalities.
			if (listXY.get(1)[1] < listXY.get(2)[1]) {
				return !((y - listXY.get(0)[1]) / (x - listXY.get(0)[0]) < (listXY.get(0)[1]
						- listXY.get(1)[1]) / (listXY.get(0)[0] - listXY.get(1)[0]))
						&& !((y - listXY.get(0)[1]) / (x - listXY.get(0)[0]) > (listXY
								.get(0)[1] - listXY.get(2)[1])
								/ (listXY.get(0)[0] - listXY.get(2)[0]))
						&& !((y - listXY.get(3)[1]) / (x - listXY.get(3)[0]) > (listXY
								.get(3)[1] - listXY.get(1)[1])
								/ (listXY.get(3)[0] - listXY.get(1)[0]))
						&& !((y - listXY.get(3)[1]) / (x - listXY.get(3)[0]) < (listXY
								.get(3)[1] - listXY.get(2)[1])
								/ (listXY.get(3)[0] - listXY.get(2)[0]));
			} else {
				return !((y - listXY.get(0)[1]) / (x - listXY.get(0)[0]) > (listXY.get(0)[1]
						- listXY.get(1)[1]) / (listXY.get(0)[0] - listXY.get(1)[0]))
						&& !((y - listXY.get(0)[1]) / (x - listXY.get(0)[0]) < (listXY
								.get(0)[1] - listXY.get(2)[1])
								/ (listXY.get(0)[0] - listXY.get(2)[0]))
						&& !((y - listXY.get(3)[1]) / (x - listXY.get(3)[0]) < (listXY
								.get(3)[1] - listXY.get(1)[1])
								/ (listXY.get(3)[0] - listXY.get(1)[0]))
						&& !((y - listXY.get(3)[1]) / (x - listXY.get(3)[0]) > (listXY
								.get(3)[1] - listXY.get(2)[1])
								/ (listXY.get(3)[0] - listXY.get(2)[0]));
			}
		}
	}

	private void clearTiles() {
		mTileDrawables.clear();
	}

	/**
	 * Builds the same mapping as onDraw, without bearing: centre the plane, apply zoom, tilt,
	 * apply the base scale and move back to the view centre. Its values feed getTransformXY and
	 * the horizon test.
	 */
	private float[] getTiltZoomScaleMatrix(float fp) {
		float[] matrixF = new float[9];

		mMatrix.reset();
		mSkyCamera.getMatrix(mMatrix);
		mMatrix.preScale(fp, fp);
		mMatrix.preTranslate(-getMeasuredWidth() / 2, -getMeasuredHeight() / 2);
		mMatrix.postScale(mScale, mScale, 0, 0);
		mMatrix.postTranslate(getMeasuredWidth() / 2, getMeasuredHeight() / 2);
		mMatrix.getValues(matrixF);

		return matrixF;
	}
	
	private float[] getTiltMatrix() {
		float[] matrixF = new float[9];

		mMatrix.reset();
		mSkyCamera.getMatrix(mMatrix);
		mMatrix.preTranslate(-getMeasuredWidth() / 2, -getMeasuredHeight() / 2);
		mMatrix.postScale(mScale, mScale, 0, 0);
		mMatrix.postTranslate(getMeasuredWidth() / 2, getMeasuredHeight() / 2);
		mMatrix.getValues(matrixF);

		return matrixF;
	}

	/**
	 * Inverts the 3x3 perspective mapping for one screen point. From x' =
	 * (m0x+m1y+m2)/(m6x+m7y+m8) and the matching y' equation it solves for plane y in closed form,
	 * then substitutes to get plane x. A zero denominator yields Infinity or NaN in double
	 * arithmetic.
	 */
	private double[] getTransformXY(double px, double py, float[] mMatrixF) {
		double[] out = new double[2];
		out[1] = ((mMatrixF[2] * py - mMatrixF[5] * px) * (mMatrixF[6] * px - mMatrixF[0])
				- (mMatrixF[3] * px - mMatrixF[0] * py) * (mMatrixF[2] - mMatrixF[8] * px))
				/ ((mMatrixF[3] * px - mMatrixF[0] * py) * (mMatrixF[1] - mMatrixF[7] * px)
						- (mMatrixF[6] * px - mMatrixF[0]) * (mMatrixF[1] * py - mMatrixF[4] * px));
		out[0] = ((mMatrixF[1] - mMatrixF[7] * px) * out[1] + mMatrixF[2] - mMatrixF[8] * px)
				/ (mMatrixF[6] * px - mMatrixF[0]);
		return out;
	}

	long startTime;
	long end;

	/**
	 * Clipping to rows below mSkyBottom leaves the area above the horizon empty. The matrix
	 * applies zoom, then tilt and bearing, then the base scale, then moves the origin to the
	 * canvas centre, which matches the centred rects from setCenter.
	 */
	@Override
	protected void onDraw(Canvas canvas) {
		startTime = System.currentTimeMillis();

		canvas.clipRect(0, mSkyBottom, getWidth(), getHeight());

		mMatrix.reset();
		mCamera.getMatrix(mMatrix);
		mMatrix.preScale(mZoomScale, mZoomScale);

		mMatrix.postScale(mScale, mScale, 0, 0);
		mMatrix.postTranslate(canvas.getWidth() / 2, canvas.getHeight() / 2);

		canvas.concat(mMatrix);

		startTime = System.currentTimeMillis();

		for (TileDrawable td : mTileDrawables) {
			td.draw(canvas);
		}
		
		end = System.currentTimeMillis();
	}
	
	private long buildTilesTime;

	/**
	 * Stores the measured size before building, because TileDrawable.setCenter reads width and
	 * height during buildTiles.
	 */
	@Override
	public void onChange(CameraRecorder.Camera old, CameraRecorder.Camera _new) {
		if (_new == null || _new.getCameraPosition() == null)
			return;
		width = getMeasuredWidth();
		height = getMeasuredHeight();
		mCurrentCamera = _new;
		
		buildMatrix(_new);
		// Cleared before building because buildTiles only appends; without this, tiles from the
		// previous camera would still be drawn.
		clearTiles();
		buildTiles(width, height, _new.getCameraPosition().target,
				(int) Math.floor(_new.getCameraPosition().zoom),
				RMapUtils.zoomScale(_new.getCameraPosition().zoom),
				_new.getCameraPosition().bearing,
				_new.getCameraPosition().tilt);

		invalidate();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {

	}

	@Override
	public void onDestroy() {
		// Releases the manager's whole cache when the view's owner is destroyed.
		mTileManager.clearCache();
	}

	@Override
	public void onFinish() {

	}

	@Override
	public void onLowMemory() {
		mTileManager.freeCache();
	}

	@Override
	public void onPause() {
		mTileManager.freeCache();
	}

	/**
	 * Builds tiles again for the last camera, since onPause and onLowMemory call freeCache;
	 * nothing happens if no camera has been received yet.
	 */
	@Override
	public void onResume() {
		if(mCurrentCamera != null){
			buildTiles(width, height,
					mCurrentCamera.getCameraPosition().target,
					(int) Math.floor(mCurrentCamera.getCameraPosition().zoom),
					RMapUtils.zoomScale(mCurrentCamera.getCameraPosition().zoom),
					mCurrentCamera.getCameraPosition().bearing,
					mCurrentCamera.getCameraPosition().tilt);
		}
		this.invalidate();
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {

	}

	public PointF getPosition() {
		return mPosition;
	}

	public void setPosition(PointF position) {
		this.mPosition = position;
	}

}
