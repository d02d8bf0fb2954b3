/*
 * Keeps map label tiles in a bounded LRU cache of bridges keyed by x, y and zoom, and fills them
 * in the background. Each bridge first gets a local read on one ten-thread pool. Tiles younger
 * than 12 hours load straight into the bridge; the rest are batched per zoom for a network fetch
 * on a second pool, whose results go into matching bridges and are written back locally. TilePoi
 * turns JSON bytes, single or packed, into PoiTextData items that take their style from an XML
 * config and build paths, paints and background bounds. A manager must be constructed before
 * PoiTextData is first used, because its static initializer reads dp2pxUnFlat.
 */
package com.sollemex.api.internal.model.tile;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.support.v4.util.LruCache;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.Log;

import com.sollemex.api.internal.MapType;
import com.sollemex.api.internal.model.tile.PoiOverlayView.TilePoiBridge;
import com.sollemex.api.maps.model.LatLng;
import com.sollemex.api.maps.utils.RMapUtils;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public final class TilePoiManager
{
	/**
	 * Pixel-per-dp factors for line labels (flat) and point labels (unflat). They are static so
	 * PoiTextData can read them, and each newly constructed manager overwrites them for all
	 * instances.
	 */
	private static float					dp2pxFlat, dp2pxUnFlat;
	private final TilePoiLocalProvider	mTilePoiLocalProvider;
	private final TilePoiNetProvider	mTilePoiNetProvider;
	/**
	 * Every downloaded tile is written through this writer, so a later local read can find it.
	 * Like both providers, it is fixed to the normal map type.
	 */
	private final TilePoiWriter			mTilePoiWriter			= new TilePoiLocalWriter(
																		MapType.MAP_TYPE_NORMAL
																				.getIndex());
	/**
	 * Two separate pools of ten threads each, so network batches never occupy the threads that
	 * serve local reads.
	 */
	private Executor							mLocalThreadPool,
			mNetThreadPool;
	/**
	 * Pending network batches per zoom level. A list is removed from here when it is handed to a
	 * NetTilePoiHandle, so later bridges go into a new list and a list being fetched is never
	 * added to.
	 */
	private final Map<Integer, List<TilePoiBridge>> mNetPoiQueue	=
																	new ConcurrentHashMap<>();
	/**
	 * Runs the delayed 500 ms flushes on its own thread, and is also the lock that guards
	 * mNetPoiQueue and its lists.
	 */
	private final Timer									mTimer							=
																	new Timer();
	/**
	 * sizeOf is not overridden, so the size counts entries and maxSize is a number of tiles.
	 */
	private final LruCache<TileKey, TilePoiBridge>	mCache;

	public TilePoiManager(int maxSize, float dp2px, float dp2pxUnFlat)
	{
		super();
		mTilePoiLocalProvider = new TilePoiLocalProvider(
				MapType.MAP_TYPE_NORMAL.getIndex());
		mTilePoiNetProvider = new TilePoiNetProvider(
				MapType.MAP_TYPE_NORMAL.getIndex());
		mLocalThreadPool = Executors.newFixedThreadPool(10);
		mNetThreadPool = Executors.newFixedThreadPool(10);
		TilePoiManager.dp2pxFlat = dp2px;
		TilePoiManager.dp2pxUnFlat = dp2pxUnFlat;
		mCache = new LruCache<TileKey, TilePoiBridge>(maxSize)
		{
			protected void entryRemoved(boolean evicted, TileKey key,
					TilePoiBridge oldValue, TilePoiBridge newValue)
			{
				super.entryRemoved(evicted, key, oldValue, newValue);
				// Bridges that are evicted or removed are recycled. A bridge replaced by put under
				// the same key is not, because newValue is then non-null.
				if (oldValue != null && newValue == null)
				{
					oldValue.recycle();
				}
			}
		};
	}

	public void clearCache()
	{
		// Evicts every entry, which recycles every cached bridge through entryRemoved.
		mCache.evictAll();
	}
	
	public void freeCache(){
		// Drops least recently used bridges until at most 200 remain, recycling each one. With a
		// maxSize of 200 or less the cache is already that small, and nothing happens.
		mCache.trimToSize(200);
	}

	public TilePoi loadLocalTilePoi(int x, int y, int z)
	{
		// LocalTilePoiHandle treats a null result as a missing tile and falls back to the network.
		return mTilePoiLocalProvider.getTile(x, y, z);
	}

	public Map<TileKey, TilePoi> loadNetTilePoi(List<TilePoiBridge> bridges,
			int z)
	{
		// The result maps each returned tile key to its data. NetTilePoiHandle also accepts null
		// and then loads nothing.
		return mTilePoiNetProvider.getTile(bridges, z);
	}

	public void addLoadLocalTilePoiQueue(TilePoiBridge bridge)
	{
		// The bridge keeps the handle, which lets setIsRecycle be called on it later to skip a
		// read that has not started yet.
		LocalTilePoiHandle localHandle = new LocalTilePoiHandle(bridge);
		mLocalThreadPool.execute(localHandle);
		bridge.setLocalTilePoiHandle(localHandle);
	}

	// Requests are batched per zoom: more than five are sent at once,
	// smaller batches are flushed after a short delay.
	public void addLoadNetTilePoiQueue(final TilePoiBridge bridge)
	{
		// Synchronized on mTimer, the same lock the delayed flush takes, so adding to a list and
		// handing it off never interleave. With five bridges already queued for zoom 15, the sixth
		// makes the size 6 and the whole list is sent at once. Each of the first five schedules
		// its own 500 ms flush, and whichever fires first sends the list then pending for that
		// zoom.
		synchronized (mTimer)
		{
			List<TilePoiBridge> thisList = mNetPoiQueue.get(bridge.zoom);
			if (mNetPoiQueue.get(bridge.zoom) == null)
			{
				thisList = new ArrayList<TilePoiBridge>();
				mNetPoiQueue.put(bridge.zoom, thisList);
			}
			thisList.add(bridge);
			if (thisList.size() > 5)
			{
				mNetThreadPool
						.execute(new NetTilePoiHandle(thisList, bridge.zoom));
				// Removing the list means the next bridge for this zoom starts a new one, so a
				// list held by a running handle is not modified.
				mNetPoiQueue.remove(bridge.zoom);
			}
			else
				loadNetTilePoiDelay(bridge);
		}
	}

	public void loadBridges()
	{
		// Iterates over a copy of the cache, so bridges added or evicted while loading do not
		// disturb the loop.
		Map<TileKey, TilePoiBridge> map = mCache.snapshot();
		for (TilePoiBridge bridge : map.values())
		{
			loadBridge(bridge);
		}
	}

	public void loadBridge(TilePoiBridge bridge)
	{
		if (bridge == null)
			return;
		// The start-load flag keeps a bridge that has already started from being queued again,
		// however often loadBridges runs.
		if (!bridge.isStartLoad())
		{
			addLoadLocalTilePoiQueue(bridge);
			bridge.setStartLoad();
		}
	}

	public void loadNetTilePoiDelay(final TilePoiBridge bridge)
	{
		this.mTimer.schedule(new TimerTask()
		{
			public void run()
			{
				synchronized (mTimer)
				{
					// A later timer for the same zoom may find the list already sent and removed.
					// It may also find a newer list, which it then sends before that list's own
					// 500 ms have passed.
					List<TilePoiBridge> thisList = mNetPoiQueue
							.get(bridge.zoom);
					if (thisList != null)
					{
						mNetThreadPool.execute(new NetTilePoiHandle(thisList,
								bridge.zoom));
						mNetPoiQueue.remove(bridge.zoom);
					}
				}
			}
		}, 500);
	}

	public TilePoiBridge getTilePoiBridge(int x, int y, int z)
	{
		// A new TileKey with the same x, y and z equals the cached key, so lookups work without
		// keeping key instances.
		TileKey key = new TileKey(x, y, z);
		TilePoiBridge bridge = getFromCache(key);

		if (bridge == null)
		{
			// On a cache miss, a fresh unloaded bridge is created and cached. Nothing is loaded
			// until loadBridge is called on it.
			bridge = createTileBridge(key);
		}
		return bridge;
	}

	public TilePoiBridge getFromCache(TileKey key)
	{
		return mCache.get(key);
	}

	private TilePoiBridge createTileBridge(TileKey tileKey)
	{
		TilePoiBridge result = new TilePoiBridge(tileKey.z, tileKey.x,
				tileKey.y);
		// The put may take the cache over maxSize and evict the least recently used bridge, which
		// entryRemoved then recycles.
		mCache.put(tileKey, result);
		return result;
	}

	public final class NetTilePoiHandle implements Runnable
	{
		private List<TilePoiBridge>	mBridges;

		private int					z;

		public NetTilePoiHandle(List<TilePoiBridge> bridges, int z)
		{
			mBridges = bridges;
			this.z = z;
		}

		@Override
		public void run()
		{
			// Runs on the network pool. It fetches all bridges of one zoom in a single call, then
			// hands each returned tile to the first bridge with the same x, y and zoom.
			Map<TileKey, TilePoi> pois = loadNetTilePoi(mBridges, z);
			if (pois != null)
			{
				for (Map.Entry<TileKey, TilePoi> entry : pois.entrySet())
				{
					// Each returned tile is written locally even when no bridge in the batch
					// matches it. Bridges that got no tile stay unloaded.
					TileKey key = entry.getKey();
					for (TilePoiBridge bridge : mBridges)
					{
						if (bridge != null && bridge.x == key.x
								&& bridge.y == key.y && bridge.zoom == key.z)
						{
							bridge.load(entry.getValue());
							break;
						}
					}
					// store the downloaded tile locally
					mTilePoiWriter.write(entry.getValue(), key.x, key.y,
							key.z);
				}
			}
		}
	}

	public final class LocalTilePoiHandle implements Runnable
	{
		/**
		 * Checked only when run starts, so setting it afterwards does not stop a read already in
		 * progress.
		 */
		private boolean			isRecycle	= false;

		private TilePoiBridge	bridge;

		public LocalTilePoiHandle(TilePoiBridge tilePoiBridge)
		{
			bridge = tilePoiBridge;
		}

		@Override
		public void run()
		{
			if (!isRecycle)
			{
				// The limit 43200000 ms is 12 × 3600 × 1000. A missing or stale tile sends the
				// bridge to the network batch, and NetTilePoiHandle then writes the fetched tile
				// back locally.
				TilePoi tile = loadLocalTilePoi(bridge.x, bridge.y,
						bridge.zoom);
				// local tiles older than 12 hours are fetched again from the net
				if (tile != null
						&& System.currentTimeMillis() - tile.createTime < 43200000L)
				{
					if (bridge != null)
					{
						bridge.load(tile);
					}
				}
				else
				{
					addLoadNetTilePoiQueue(bridge);
				}
			}
		}

		public void setIsRecycle(boolean isRecycle)
		{
			this.isRecycle = isRecycle;
		}
	}

	public final static class TilePoi
	{
		/**
		 * Keys of the tile JSON: xa, ya and z hold the tile position, and items holds the label
		 * list.
		 */
		public static final String	J_xa			= "xa";
		public static final String	J_ya			= "ya";
		public static final String	J_z				= "z";
		public static final String	J_items			= "items";

		/**
		 * Keys of the text_rect object, which gives the label box as minimum and maximum x and y.
		 */
		public static final String	J_minx			= "minx";
		public static final String	J_maxx			= "maxx";
		public static final String	J_miny			= "miny";
		public static final String	J_maxy			= "maxy";
		public static final String	J_UTF8			= "UTF-8";
		public static final String	J_data_type		= "data_type";
		public static final String	J_layer_name	= "layer_name";
		public static final String	J_text			= "text";
		public static final String	J_text_type		= "text_type";
		public static final String	J_level_list	= "level_list";
		public static final String	J_road_word_angle	= "road_word_angle";
		public static final String	J_road_word_coord	= "road_word_coord";
		public static final String	J_icon_center	= "icon_center";
		public static final String J_text_rect = "text_rect";
		public static final String	J_lat		= "lat";
		public static final String	J_lng		= "lng";
		
		/**
		 * Stored inside the JSON itself, so a tile written through toBytes keeps its load time
		 * when fromBytes reads it back.
		 */
		public static final String	J_createTime		= "createTime";
		
		private List<PoiTextData>	poiTextDatas;

		/**
		 * Milliseconds since the epoch when the tile was parsed from a network list.
		 * LocalTilePoiHandle compares it with the current time.
		 */
		private long						createTime;

		private int						x, y, z;

		/**
		 * The tile's JSON text, including createTime. toBytes serializes exactly this string.
		 */
		private String					json;

		@Override
		public String toString()
		{
			return "TilePoi{" + "poiTextDatas=" + poiTextDatas + ", x=" + x
					+ ", y=" + y + ", z=" + z + ", json='" + json + '\'' + '}';
		}

		public List<PoiTextData> getPoiTextDatas()
		{
			return poiTextDatas;
		}

		public void setPoiTextDatas(List<PoiTextData> poiTextDatas)
		{
			this.poiTextDatas = poiTextDatas;
		}

		public int getX()
		{
			return x;
		}

		public void setX(int x)
		{
			this.x = x;
		}

		public int getY()
		{
			return y;
		}

		public void setY(int y)
		{
			this.y = y;
		}

		public int getZ()
		{
			return z;
		}

		public void setZ(int z)
		{
			this.z = z;
		}

		public byte[] toBytes()
		{
			byte[] bytes = null;
			try
			{
				// UTF-8 is a charset that every Java platform must support, so the catch branch is
				// not reached in practice.
				bytes = json.getBytes(J_UTF8);
			}
			catch (UnsupportedEncodingException e)
			{
				e.printStackTrace();
			}
			return bytes;
		}

		public static TilePoi fromBytes(byte[] bytes)
		{
			// Reads one stored tile. The xa, ya, z, items and createTime keys are required: if one
			// is missing, or the text is not JSON, the result is null.
			TilePoi tilePoi = null;
			try
			{

				tilePoi = new TilePoi();
				String json = new String(bytes, J_UTF8);

				JSONObject jsonObjTilePoi = new JSONObject(json);
				tilePoi.x = jsonObjTilePoi.getInt(J_xa);
				tilePoi.y = jsonObjTilePoi.getInt(J_ya);
				tilePoi.z = jsonObjTilePoi.getInt(J_z);
				JSONArray jsonArray = jsonObjTilePoi.getJSONArray(J_items);
				tilePoi.poiTextDatas = new ArrayList<PoiTextData>();
				// Keeps the parsed JSON, including createTime, so toBytes can write the tile back
				// unchanged in content.
				tilePoi.json = jsonObjTilePoi.toString();
				tilePoi.createTime = jsonObjTilePoi.getLong(J_createTime);

				for (int j = 0; j < jsonArray.length(); j++)
				{
					JSONObject jsonObjPoiTextData = jsonArray.getJSONObject(j);
					PoiTextData ptd = new PoiTextData();
					// The five base fields share one try block, so the first missing field stops
					// the rest. For example, a missing layer_name leaves text, text_type and
					// level_list null. Each later group has its own block, so a missing group
					// leaves only its own fields null.
					try
					{
						ptd.data_type = jsonObjPoiTextData.getString(J_data_type);
						ptd.layer_name = jsonObjPoiTextData
								.getString(J_layer_name);
						ptd.text = jsonObjPoiTextData.getString(J_text);
						ptd.text_type = jsonObjPoiTextData
								.getInt(J_text_type);
						ptd.level_list = jsonObjPoiTextData
								.getInt(J_level_list);
						
					}catch(JSONException e){
					}
					
					try{
						JSONArray anglesJson = jsonObjPoiTextData
								.getJSONArray(J_road_word_angle);
						ptd.road_word_angle = new ArrayList<Double>();
						for (int k = 0; k < anglesJson.length(); k++)
						{

							ptd.road_word_angle.add(anglesJson.getDouble(k));
						}
					}catch(JSONException e){
						
					}
					try
					{
						JSONArray coordsJson = jsonObjPoiTextData
								.getJSONArray(J_road_word_coord);
						ptd.road_word_coord = new ArrayList<LatLng>();
						for (int k = 0; k < coordsJson.length(); k++)
						{
							JSONObject coordJson = coordsJson.getJSONObject(k);
							LatLng latLng = new LatLng(
									coordJson.getDouble(J_lat),
									coordJson.getDouble(J_lng));
							ptd.road_word_coord.add(latLng);
						}
					}catch(JSONException e){
					}

					try
					{
						JSONObject centerJson = jsonObjPoiTextData.getJSONObject(J_icon_center);
						ptd.icon_center = new LatLng(
								centerJson.getDouble(J_lat),
								centerJson.getDouble(J_lng));
					}catch(JSONException e){
					}
					
					try
					{
						JSONObject textRectJson = jsonObjPoiTextData
								.getJSONObject(J_text_rect);
						ptd.text_rect = new LatLng[2];
						// Index 0 is the minimum corner and index 1 the maximum corner, with y as
						// latitude and x as longitude.
						ptd.text_rect[0] = new LatLng(textRectJson.getDouble(J_miny),
								textRectJson.getDouble(J_minx));
						ptd.text_rect[1] = new LatLng(
								textRectJson.getDouble(J_maxy),
								textRectJson.getDouble(J_maxx));
					}catch(JSONException e){
					}
                    // The item is added before generateDrawable runs, and an exception from it is
                    // not caught here, so it leaves fromBytes. getListFromBytes skips such items
                    // instead.
                    tilePoi.poiTextDatas.add(ptd);
					ptd.generateDrawable();
				}
			}
			catch (UnsupportedEncodingException | JSONException e)
			{
				tilePoi = null;
			}

			return tilePoi;
		}

		/**
		 * Parses a packed list of tiles, read big-endian as ByteBuffer does by default. The layout
		 * is a 4-byte count, then one 12-byte index entry per tile (an 8-byte offset and a 4-byte
		 * size) starting at byte 4, then the JSON payloads at those offsets. Fewer than 4 bytes
		 * give an empty list.
		 */
		public static List<TilePoi> getListFromBytes(byte[] bytes)
		{
			ByteBuffer byteBuffer = ByteBuffer.wrap(bytes);
			List<TilePoi> tiles = new ArrayList<>();
			if (byteBuffer.remaining() < 4)
				return tiles;
			int tileNum = byteBuffer.getInt();
			for (int i = 0; i < tileNum; i++)
			{
				// Entry i spans bytes 4 + 12i up to 16 + 12i. With 2 tiles the second entry needs
				// 28 bytes, so a shorter buffer ends the loop and keeps the tiles already parsed.
				if (i * 12 + 16 > bytes.length)
					break;
				byteBuffer.position(i * 12 + 4);
				long begin = byteBuffer.getLong();
				int size = byteBuffer.getInt();
				// Written as begin > length - size, so the sum cannot overflow. An entry with a
				// negative or out-of-range span is skipped and the next is tried. For example,
				// with length 100, begin 90 and size 20 is rejected because 90 > 80.
				if (begin < 0 || size < 0 || begin > bytes.length - size)
					continue;
				// The cast keeps the value because the check above limits begin to at most
				// bytes.length.
				int beginIndex = (int) begin;

				byteBuffer.position(beginIndex);

				byte[] tileBytes = new byte[size];

				byteBuffer.get(tileBytes);

				try
				{

					// A payload that fails to parse is skipped without affecting the other tiles.
					TilePoi tilePoi = new TilePoi();
					String json = new String(tileBytes, J_UTF8);
					JSONObject jsonObjTilePoi = new JSONObject(json);
					tilePoi.x = jsonObjTilePoi.getInt(J_xa);
					tilePoi.y = jsonObjTilePoi.getInt(J_ya);
					tilePoi.z = jsonObjTilePoi.getInt(J_z);
					long now = System.currentTimeMillis();
					// A freshly downloaded tile is stamped with the current time, both in the
					// object and in its JSON, which toBytes serializes. The stored copy therefore
					// counts as fresh for the next 12 hours.
					tilePoi.createTime = now;
					jsonObjTilePoi.put(J_createTime, now);
					tilePoi.json = jsonObjTilePoi.toString();
					JSONArray jsonArray = jsonObjTilePoi.getJSONArray(J_items);
					tilePoi.poiTextDatas = new ArrayList<PoiTextData>();
					for (int j = 0; j < jsonArray.length(); j++)
					{
						JSONObject jsonObjPoiTextData = jsonArray
								.getJSONObject(j);
						PoiTextData ptd = new PoiTextData();
						try
						{
							ptd.data_type = jsonObjPoiTextData
									.getString(J_data_type);
							ptd.layer_name = jsonObjPoiTextData
									.getString(J_layer_name);
							ptd.text = jsonObjPoiTextData
									.getString(J_text);
							ptd.text_type = jsonObjPoiTextData
									.getInt(J_text_type);
							ptd.level_list = jsonObjPoiTextData
									.getInt(J_level_list);
							
						}catch(JSONException e)
						{
							
						}

						try
						{
							JSONArray anglesJson = jsonObjPoiTextData
									.getJSONArray(J_road_word_angle);
							ptd.road_word_angle = new ArrayList<Double>();
							for (int k = 0; k < anglesJson.length(); k++)
							{

								ptd.road_word_angle.add(anglesJson
										.getDouble(k));
							}
						}
						catch (JSONException e)
						{

						}
						
						try{
						    JSONArray coordsJson = jsonObjPoiTextData
									.getJSONArray(J_road_word_coord);
							ptd.road_word_coord = new ArrayList<LatLng>();
							for (int k = 0; k < coordsJson.length(); k++)
							{
								JSONObject coordJson = coordsJson.getJSONObject(k);
								LatLng latLng = new LatLng(
										coordJson.getDouble(J_lat),
										coordJson.getDouble(J_lng));
								ptd.road_word_coord.add(latLng);
							}
						}catch(JSONException e)
						{
							
						}

						try
						{
							JSONObject centerJson = jsonObjPoiTextData
									.getJSONObject(J_icon_center);
							ptd.icon_center = new LatLng(
									centerJson.getDouble(J_lat),
									centerJson.getDouble(J_lng));
						}
						catch (JSONException e)
						{
						}

						try
						{
							JSONObject textRectJson = jsonObjPoiTextData
									.getJSONObject(J_text_rect);
							ptd.text_rect = new LatLng[2];
							ptd.text_rect[0] = new LatLng(textRectJson
									.getDouble(J_miny), textRectJson
									.getDouble(J_minx));
							ptd.text_rect[1] = new LatLng(
									textRectJson.getDouble(J_maxy),
									textRectJson.getDouble(J_maxx));
						}
						catch (JSONException e)
						{
						}
						// Items whose styling or path building throws are dropped, and each item
						// is added only after this succeeds, so the rest of the tile is kept.
						try
						{
							ptd.generateDrawable();
						}
						catch (RuntimeException e)
						{
							continue;
						}
						tilePoi.poiTextDatas.add(ptd);
					}

					tiles.add(tilePoi);
				}
				catch (UnsupportedEncodingException | JSONException e)
				{

				}
			}
			return tiles;
		}
	}

	public final static class TileKey
	{
		private final int	x;
		private final int	y;
		private final int	z;

		public TileKey(int x, int y, int z)
		{
			this.x = x;
			this.y = y;
			this.z = z;
		}

		@Override
		public boolean equals(Object o)
		{
			if (this == o)
				return true;
			if (o == null || getClass() != o.getClass())
				return false;

			TileKey tileKey = (TileKey) o;

			if (x != tileKey.x)
				return false;
			if (y != tileKey.y)
				return false;
			return z == tileKey.z;

		}

		@Override
		public int hashCode()
		{
			// For (1, 2, 3) the hash is 1·31 + 2 = 33, then 33·31 + 3 = 1026. Both this and equals
			// use all three fields, so equal keys give equal hashes.
			int result = x;
			result = 31 * result + y;
			result = 31 * result + z;
			return result;
		}

		public int getX()
		{
			return x;
		}

		public int getY()
		{
			return y;
		}

		public int getZ()
		{
			return z;
		}
	}

	/**
	 * One label of a tile. generateDrawable must run after the JSON fields are set. It picks a
	 * PoiConfig, builds the stroke and fill paints, and then builds either one glyph path per road
	 * coordinate (line labels) or one centered text path with an optional icon and background
	 * (point labels).
	 */
	public static final class PoiTextData
	{
		/**
		 * Fallback style when no config entry matches: 12 dp text, blue fill and red stroke.
		 */
		private static final int		defaultTextSize			= 12;
		private static final int		defaultTextColor		= Color.parseColor("#0000ff");
		private static final int		defaultTextStrokeColor	= Color.parseColor("#ff0000");
		private static final int		marginIconPixel			= 1;
		/**
		 * Static, and set once the config has been parsed or has failed, so later items skip the
		 * XML.
		 */
		private static boolean isFontConfig = false;
		/**
		 * Decoded icons by file name, shared by all items. Names that could not be decoded map to
		 * mFakeBitmap.
		 */
		private static final Map<String, Bitmap> mIconMap =
				new ConcurrentHashMap<>();
		private static final Map<PoiConfigKey, PoiConfig> mPoiConfigMap =
				new ConcurrentHashMap<>();
		/**
		 * Marker stored for icon names that could not be decoded. getIcon turns it back into null.
		 */
		private static final Bitmap mFakeBitmap = Bitmap.createBitmap(1, 1,
				Bitmap.Config.ALPHA_8);
		private static final BitmapFactory.Options BITMAP_OPTIONS =
				new BitmapFactory.Options();
		private static final float iconAdjustFactor = 0.85F;
		static
		{
			// With inScaled set, a decoded bitmap is scaled by inTargetDensity / inDensity. A
			// dp2pxUnFlat of 3.0 keeps icons at their file size, and 2.0 makes them two thirds as
			// large. The factor is truncated to an int and read only once, when the class is
			// initialized.
			BITMAP_OPTIONS.inPreferredConfig = Bitmap.Config.RGB_565;
			BITMAP_OPTIONS.inScaled = true;
			BITMAP_OPTIONS.inDensity = 3;
			BITMAP_OPTIONS.inTargetDensity = (int) TilePoiManager.dp2pxUnFlat;
		}

		/**
		 * Passed to decodeStream as its out-padding rectangle.
		 */
		private static final Rect ICON_PADDING = new Rect(0, 0, 0, 0);

		public static final String				iconPath							=
				"/assets/icon/";
		private static final String				configFile							=
				"/assets/PoiConfig.xml";
		public static final int					TYPE_LINE							=
				1;
		public static final int					TYPE_POINT						=
				2;

		public static final int						BACKGROUND_RECT							=
				0;
		public static final int						BACKGROUND_OVAL							=
				1;
		public static final int						BACKGROUND_ROUND_RECT							=
				2;
		public static final int						BACKGROUND_IMAGE							=
				3;
		/**
		 * Indexes into buildTextPositionOffset and backgroundBounds, naming where the text sits
		 * relative to the icon.
		 */
		private static final int					POSITION_RIGHT				= 0;
		private static final int					POSITION_TOP					= 1;
		private static final int					POSITION_LEFT					= 2;
		private static final int					POSITION_BOTTOM				= 3;

		private String							text;

		private Integer							text_type;

		private ArrayList<Double>				road_word_angle;

		private ArrayList<LatLng>			    road_word_coord;

		private LatLng							icon_center;

		private Integer							level_list;

		private String							data_type;

		private String							layer_name;

		private Paint							strokePaint, fillPaint;

		private Paint							backgroundPaint;

		private Paint							backgroundBorderPaint;

		private Path[]							textPath;

		private float								textHeight, textWidth;

		private boolean							bold;

		private Bitmap							icon;

		/**
		 * Stays 0 (POSITION_RIGHT) unless generatePointText sets POSITION_BOTTOM for a label with
		 * an icon or an icon center.
		 */
		private int									textPositionFlag;

		private float								textSizeDpi;

		private int									textColor;

		private int									textStrokeColor;

		private float								textStrokeSizeDpi;

		private boolean							hasBackground					= false;

		/**
		 * Stays -1 until a point label with a configured background copies its type.
		 */
		private int									backgroundType					= -1;

		private int									backgroundColor;

		private Integer							backgroundBorderColor;

		private float								backgroundPaddingTopDpi;

		private float								backgroundPaddingLeftDpi;

		private float								backgroundPaddingRightDpi;

		private float								backgroundPaddingBottomDpi;

		private float								backgroundBorderRadiusDpi;

		private float								backgroundBorderSizeDpi;

		private String							backgroundImg;

		private Bitmap							backgroundImgBitmap;

		/**
		 * One rectangle for a text-only label, or four indexed by the POSITION_* constants when an
		 * icon is present.
		 */
		private RectF[]						backgroundBounds;

		private LatLng[]						text_rect;

		/**
		 * Indexed [rotation][glyph]: four rotations of the line text, each with one path per road
		 * coordinate.
		 */
		private Path[][]						textPathCombos;

		/**
		 * Reused for every glyph and reset before each rotation.
		 */
		private Matrix	mTextMatrix	= new Matrix();

		private void initConfig()
		{
			// Reads PoiConfig.xml from the class path into mPoiConfigMap. Each PoiFontConfig
			// element must have fontSizeDpi, fontColor, fontStrokeColor, fontStrokeSizeDpi and
			// bold. A missing one throws, and the catch logs it, keeping the entries read so far
			// and skipping the rest.
			if (!isFontConfig)
			{
				synchronized (this)
				{
					try
					{
						DocumentBuilderFactory factory = DocumentBuilderFactory
								.newInstance();
						DocumentBuilder builder = factory
								.newDocumentBuilder();
						Document document = builder
								.parse(getClass()
										.getResourceAsStream(configFile));
						NodeList list = document.getDocumentElement()
								.getElementsByTagName("PoiFontConfig");
						for (int i = 0; i < list.getLength(); i++)
						{
							Element poiFontConfig = (Element) list.item(i);
							PoiConfig pc = new PoiConfig();
							pc.textSize = Float.valueOf(poiFontConfig
									.getElementsByTagName("fontSizeDpi")
									.item(0).getTextContent());
							pc.textColor = Color.parseColor(poiFontConfig
									.getElementsByTagName("fontColor").item(0)
									.getTextContent());
							pc.textStrokeColor = Color
									.parseColor(poiFontConfig
											.getElementsByTagName(
													"fontStrokeColor").item(0)
											.getTextContent());
							pc.textStrokeSize = Float.valueOf(poiFontConfig
									.getElementsByTagName("fontStrokeSizeDpi")
									.item(0).getTextContent());
							pc.bold = Boolean.valueOf(poiFontConfig
									.getElementsByTagName("bold").item(0)
									.getTextContent());
							// The image element is optional. A null imageName later gives no icon.
							if(poiFontConfig
									.getElementsByTagName("image").item(0) != null){
								pc.imageName = poiFontConfig
										.getElementsByTagName("image").item(0)
										.getTextContent();
							}
							
							// Any backgroundType element turns the background on. The padding tags
							// are optional and default to 0, and they must be whole numbers
							// because Integer.valueOf parses them.
							if (poiFontConfig
									.getElementsByTagName("backgroundType")
									.item(0) != null)
							{
								pc.hasBackground = true;
								pc.backgroundType = Integer.valueOf(poiFontConfig
										.getElementsByTagName("backgroundType")
										.item(0).getTextContent());
								if(poiFontConfig
										.getElementsByTagName("backgroundPaddingTopDpi")
										.item(0) != null){
									pc.backgroundPaddingTopDpi = Integer.valueOf(poiFontConfig
											.getElementsByTagName("backgroundPaddingTopDpi")
											.item(0).getTextContent());
								}
						        if(poiFontConfig
										.getElementsByTagName("backgroundPaddingLeftDpi")
										.item(0) != null){
						        	pc.backgroundPaddingLeftDpi = Integer.valueOf(poiFontConfig
											.getElementsByTagName("backgroundPaddingLeftDpi")
											.item(0).getTextContent());
								}
						        if(poiFontConfig
										.getElementsByTagName("backgroundPaddingRightDpi")
										.item(0) != null){
						        	pc.backgroundPaddingRightDpi = Integer.valueOf(poiFontConfig
											.getElementsByTagName("backgroundPaddingRightDpi")
											.item(0).getTextContent());
								}
						        if(poiFontConfig
										.getElementsByTagName("backgroundPaddingBottomDpi")
										.item(0) != null){
						        	pc.backgroundPaddingBottomDpi = Integer.valueOf(poiFontConfig
											.getElementsByTagName("backgroundPaddingBottomDpi")
											.item(0).getTextContent());
								}
						        
								// Only the three shape types read backgroundColor, and they
								// require it. The border size is read only when a border color is
								// given, and round rects also require backgroundBorderRadiusDpi.
								// An image background reads only backgroundImg, and any other type
								// number reads nothing more.
								switch (pc.backgroundType)
								{
									case BACKGROUND_ROUND_RECT:
										pc.backgroundColor = Color
												.parseColor(poiFontConfig
														.getElementsByTagName(
																"backgroundColor")
														.item(0)
														.getTextContent());
										pc.backgroundBorderRadiusDpi = Float
												.valueOf(poiFontConfig
														.getElementsByTagName(
																"backgroundBorderRadiusDpi")
														.item(0)
														.getTextContent());
										if (poiFontConfig
												.getElementsByTagName(
														"backgroundBorderColor")
												.item(0) != null)
										{
											pc.backgroundBorderColor = Color
													.parseColor(poiFontConfig
															.getElementsByTagName(
																	"backgroundBorderColor")
															.item(0)
															.getTextContent());
											pc.backgroundBorderSizeDpi = Float
													.valueOf(poiFontConfig
															.getElementsByTagName(
																	"backgroundBorderSizeDpi")
															.item(0)
															.getTextContent());
										}
										break;
									case BACKGROUND_OVAL:
										pc.backgroundColor = Color
												.parseColor(poiFontConfig
														.getElementsByTagName(
																"backgroundColor")
														.item(0)
														.getTextContent());
										if (poiFontConfig
												.getElementsByTagName(
														"backgroundBorderColor")
												.item(0) != null)
										{
											pc.backgroundBorderColor = Color
													.parseColor(poiFontConfig
															.getElementsByTagName(
																	"backgroundBorderColor")
															.item(0)
															.getTextContent());
											pc.backgroundBorderSizeDpi = Float
													.valueOf(poiFontConfig
															.getElementsByTagName(
																	"backgroundBorderSizeDpi")
															.item(0)
															.getTextContent());
										}
										break;
									case BACKGROUND_RECT:

										pc.backgroundColor = Color
												.parseColor(poiFontConfig
														.getElementsByTagName(
																"backgroundColor")
														.item(0)
														.getTextContent());
										if (poiFontConfig
												.getElementsByTagName(
														"backgroundBorderColor")
												.item(0) != null)
										{
											pc.backgroundBorderColor = Color
													.parseColor(poiFontConfig
															.getElementsByTagName(
																	"backgroundBorderColor")
															.item(0)
															.getTextContent());
											pc.backgroundBorderSizeDpi = Float
													.valueOf(poiFontConfig
															.getElementsByTagName(
																	"backgroundBorderSizeDpi")
															.item(0)
															.getTextContent());
										}
										break;
									case BACKGROUND_IMAGE:
										pc.backgroundImg = poiFontConfig
												.getElementsByTagName(
														"backgroundImg").item(0)
												.getTextContent();
										break;
								}
							}

							// These attributes hold comma lists with dash ranges, which
							// PoiConfigKey.equals matches later.
							String dataTypes = poiFontConfig
									.getAttribute("dataType");
							String levels = poiFontConfig
									.getAttribute("levels");
							String layerName = poiFontConfig
									.getAttribute("layerName");
							mPoiConfigMap.put(new PoiConfigKey(dataTypes,
													levels, layerName), pc);
						}
					}
					catch(Exception e){
						Log.e("config error",Log.getStackTraceString(e));
						// The flag is set on failure too, so a broken config is not parsed again,
						// and items that match no entry use the defaults.
						isFontConfig = true;
					}
					isFontConfig = true;
				}
			}

		}

		public PoiTextData()
		{
		}

		public Paint getBackgroundBorderPaint()
		{
			return backgroundBorderPaint;
		}

		public Paint getBackgroundPaint()
		{
			return backgroundPaint;
		}

		public boolean hasBackground()
		{
			return hasBackground;
		}

		public int getBackgroundColor()
		{
			return backgroundColor;
		}

		public int getBackgroundType()
		{
			return backgroundType;
		}

		/**
		 * Unboxes the stored color, so this throws NullPointerException when no border color was
		 * configured.
		 */
		public int getBackgroundBorderColor()
		{
			return backgroundBorderColor;
		}

		public void setBackgroundBorderColor(int backgroundBorderColor)
		{
			this.backgroundBorderColor = backgroundBorderColor;
		}

		public Bitmap getBackgroundImgBitmap()
		{
			return backgroundImgBitmap;
		}

		public float getBackgroundBorderRadiusDpi()
		{
			return backgroundBorderRadiusDpi;
		}

		public RectF[] getBackgroundBounds()
		{
			return backgroundBounds;
		}

		public Paint getStrokePaint()
		{
			return strokePaint;
		}

		public Paint getFillPaint()
		{
			return fillPaint;
		}

		public int getTextPositionFlag()
		{
			return textPositionFlag;
		}

		public float getTextHeight()
		{
			return textHeight;
		}

		public float getTextWidth()
		{
			return textWidth;
		}

		public Path[] getTextPath()
		{
			return textPath;
		}

		public Bitmap getIcon()
		{
			return icon;
		}

		public String getData_type()
		{
			return data_type;
		}

		public void setData_type(String data_type)
		{
			this.data_type = data_type;
		}

		public LatLng getIcon_center()
		{
			return icon_center;
		}

		public void setIcon_center(LatLng icon_center)
		{
			this.icon_center = icon_center;
		}

		public String getLayer_name()
		{
			return layer_name;
		}

		public void setLayer_name(String layer_name)
		{
			this.layer_name = layer_name;
		}

		public Integer getLevel_list()
		{
			return level_list;
		}

		public void setLevel_list(Integer level_list)
		{
			this.level_list = level_list;
		}

		public String getText()
		{
			return text;
		}

		public void setText(String text)
		{
			this.text = text;
		}

		public Integer getText_type()
		{
			return text_type;
		}

		public void setText_type(Integer text_type)
		{
			this.text_type = text_type;
		}

		public ArrayList<Double> getRoad_word_angle()
		{
			return road_word_angle;
		}

		public void setRoad_word_angle(ArrayList<Double> road_word_angle)
		{
			this.road_word_angle = road_word_angle;
		}

		public ArrayList<LatLng> getRoad_word_coord()
		{
			return road_word_coord;
		}

		public void setRoad_word_coord(ArrayList<LatLng> road_word_coord)
		{
			this.road_word_coord = road_word_coord;
		}

		public Path[][] getTextPathCombos()
		{
			return textPathCombos;
		}

		public void generateDrawable()
		{
			this.initConfig();
			// The key holds this item's single level and data type, which PoiConfigKey.equals
			// matches against config lists that include both. A null level_list throws here.
			PoiConfigKey pck = new PoiConfigKey(data_type,
					level_list.toString(), layer_name);
			PoiConfig poiConfig = mPoiConfigMap.get(pck);
			if (poiConfig != null)
			{
				this.textSizeDpi = poiConfig.textSize;
				this.textColor = poiConfig.textColor;
				this.textStrokeColor = poiConfig.textStrokeColor;
				this.bold = poiConfig.bold;
				this.textStrokeSizeDpi = poiConfig.textStrokeSize;
				this.icon = getIcon(poiConfig.imageName);
				this.hasBackground = poiConfig.hasBackground;
			}
			else
			{
				// No config matched, so the defaults are used and hasBackground keeps its false
				// default. The background block below, which reads poiConfig, is therefore never
				// reached in this case.
				Log.e("no_pattern", text + "::" + pck);
				this.textSizeDpi = defaultTextSize;
				this.textColor = defaultTextColor;
				this.textStrokeColor = defaultTextStrokeColor;
				this.bold = true;
				this.textStrokeSizeDpi = 3.0F;
			}

			this.strokePaint = new Paint();
			this.strokePaint.setAntiAlias(true);
			this.strokePaint.setStyle(Paint.Style.STROKE);
			this.strokePaint.setColor(textStrokeColor);

			this.fillPaint = new Paint();
			this.fillPaint.setAntiAlias(true);
			this.fillPaint.setStyle(Paint.Style.FILL);
			this.fillPaint.setColor(textColor);
			// text_type is unboxed, so it must be set. Any value other than TYPE_LINE is drawn as
			// point text.
			if (text_type == TYPE_LINE)
			{
				// Line labels scale by dp2pxFlat and point labels by dp2pxUnFlat. For example, a 3
				// dp stroke with a factor of 2 is 6 px wide.
				strokePaint.setStrokeWidth(textStrokeSizeDpi * dp2pxFlat);
				generateLineText();

			}
			else
			{
				strokePaint.setStrokeWidth(textStrokeSizeDpi * dp2pxUnFlat);
				generatePointText();

				if (this.hasBackground)
				{
					this.backgroundType = poiConfig.backgroundType;
					this.backgroundColor = poiConfig.backgroundColor;
					this.backgroundBorderColor = poiConfig.backgroundBorderColor;
					this.backgroundPaddingTopDpi =  poiConfig.backgroundPaddingTopDpi;
					this.backgroundPaddingLeftDpi =  poiConfig.backgroundPaddingLeftDpi;
					this.backgroundPaddingRightDpi =  poiConfig.backgroundPaddingRightDpi;
					this.backgroundPaddingBottomDpi =  poiConfig.backgroundPaddingBottomDpi;
					this.backgroundBorderRadiusDpi = poiConfig.backgroundBorderRadiusDpi;
					this.backgroundBorderSizeDpi = poiConfig.backgroundBorderSizeDpi;
					this.backgroundImg = poiConfig.backgroundImg;
					// getIcon returns null for an empty or missing name, so shape backgrounds
					// simply get no bitmap.
					this.backgroundImgBitmap = getIcon(backgroundImg);
					// Image backgrounds get no paints. Only the shape types get a fill paint, plus
					// a border paint when a border color is set.
					if (backgroundType != BACKGROUND_IMAGE)
					{
						if (backgroundBorderColor != null)
						{
							this.backgroundBorderPaint = new Paint();
							this.backgroundBorderPaint.setAntiAlias(true);
							this.backgroundBorderPaint
									.setStyle(Paint.Style.STROKE);
							this.backgroundBorderPaint
									.setStrokeWidth(backgroundBorderSizeDpi);
							this.backgroundBorderPaint
									.setColor(backgroundBorderColor);
						}

						this.backgroundPaint = new Paint();
						this.backgroundPaint.setAntiAlias(true);
						this.backgroundPaint.setStyle(Paint.Style.FILL);
						this.backgroundPaint.setColor(backgroundColor);
					}

					// Without an icon, the box is the text path bounds plus padding converted from
					// dp. For example, bounds from -20 to 20 with 4 dp of left padding and a
					// dp2pxUnFlat of 2 give a left edge of -28.
					if (this.icon == null)
					{
						this.backgroundBounds = new RectF[1];
						this.backgroundBounds[0] = new RectF();
						this.textPath[0].computeBounds(backgroundBounds[0] , true);
						this.backgroundBounds[0].top-= this.backgroundPaddingTopDpi* TilePoiManager.dp2pxUnFlat;
						this.backgroundBounds[0].left-= this.backgroundPaddingLeftDpi* TilePoiManager.dp2pxUnFlat;
						this.backgroundBounds[0].right+= this.backgroundPaddingRightDpi* TilePoiManager.dp2pxUnFlat;
						this.backgroundBounds[0].bottom+= this.backgroundPaddingBottomDpi* TilePoiManager.dp2pxUnFlat;
					}
					else
					{
						// With an icon there is one box per text position, indexed by the
						// POSITION_* constants.
						this.backgroundBounds = new RectF[4];
						for (int i = 0; i < 4; i++)
							this.backgroundBounds[i] = buildBackgroundBoundsWithIcon(i);

					}
				}
			}
		}

		/**
		 * Gives the offset from the icon center to the text center for each position: half the
		 * icon scaled by iconAdjustFactor, plus half the text, plus a 1 dp margin. With an icon
		 * height of 40, a textHeight of 20 and a dp2pxUnFlat of 2, the top offset is -17 - 10 - 2
		 * = -29. The icon must be non-null and the text already measured.
		 */
		public float[][] buildTextPositionOffset()
		{
			float[][] textPositionOffset = new float[4][2];
			textPositionOffset[POSITION_TOP][0] =0.0F;
			textPositionOffset[POSITION_TOP][1] = -(0.5f * iconAdjustFactor * icon.getHeight())- 0.5f * this.textHeight - marginIconPixel * dp2pxUnFlat;
			textPositionOffset[POSITION_RIGHT][0] = (0.5f * iconAdjustFactor * icon.getWidth())+ 0.5f * this.textWidth + marginIconPixel * dp2pxUnFlat;
			textPositionOffset[POSITION_RIGHT][1] = 0.0F;
			textPositionOffset[POSITION_BOTTOM][0] =0.0F;
			textPositionOffset[POSITION_BOTTOM][1] = (0.5f * iconAdjustFactor * icon.getHeight())+ 0.5f * this.textHeight + marginIconPixel * dp2pxUnFlat;
			textPositionOffset[POSITION_LEFT][0] = -(0.5f * iconAdjustFactor * icon.getWidth())- 0.5f * this.textWidth - marginIconPixel * dp2pxUnFlat;
			textPositionOffset[POSITION_LEFT][1] = 0.0F;
			return textPositionOffset;
		}

		private RectF buildBackgroundBoundsWithIcon(int positionFlag)
		{
			RectF result = new RectF();
			// The text path is centered on the origin, so shifting its bounds by the offset places
			// them where the text sits relative to the icon center.
			this.textPath[0].computeBounds(result, true);
			float[][] textPositionOffset = this.buildTextPositionOffset();
			result.offset(textPositionOffset[positionFlag][0],
					textPositionOffset[positionFlag][1]);
			// extend the bounds over the icon on the opposite side of the text
			switch (positionFlag)
			{
				case POSITION_RIGHT:
					result.left -= this.icon.getWidth();
					break;
				case POSITION_TOP:
					result.bottom += this.icon.getHeight();
					break;
				case POSITION_LEFT:
					result.right += this.icon.getWidth();
					break;
				case POSITION_BOTTOM:
					result.top -= this.icon.getHeight();
					break;
			}
			result.top-= this.backgroundPaddingTopDpi* TilePoiManager.dp2pxUnFlat;
			result.left-= this.backgroundPaddingLeftDpi* TilePoiManager.dp2pxUnFlat;
			result.right+= this.backgroundPaddingRightDpi* TilePoiManager.dp2pxUnFlat;
			result.bottom+= this.backgroundPaddingBottomDpi* TilePoiManager.dp2pxUnFlat;

			return result;
		}

		/**
		 * Returns null for an empty name, a missing resource or an undecodable file. Each name's
		 * result is cached, and a miss is cached through mFakeBitmap.
		 */
		private Bitmap getIcon(String path)
		{
			Bitmap result = null;
			if (!TextUtils.isEmpty(path))
			{
				result = mIconMap.get(path);
				if (result == null)
				{
					InputStream is;
					try
					{
						is = this.getClass()
								.getResourceAsStream(
										iconPath + path);
						// decodeStream returns null for a null stream, so a missing resource is
						// also cached as a miss.
						result = BitmapFactory
								.decodeStream(is, ICON_PADDING,
										BITMAP_OPTIONS);
						if (result != null)
						{
							mIconMap.put(path, result);

						}
						else
						{
							// remember missing icons so they are not looked up again
							mIconMap.put(path, mFakeBitmap);
						}
						if (is != null)
						{
							// An IOException from close is ignored, and the decoded result is
							// already cached by then.
							is.close();
						}
					}
					catch (IOException e1)
					{
					}

				}
				else if (result == mFakeBitmap)
					result = null;

			}
			return result;
		}

		public double[] calculatePosition(LatLng latLng)
		{
			// Passes icon_center as the reference point, together with level_list.
			return RMapUtils.calculatePixPositionD(this.icon_center,
					latLng, this.level_list);
		}

		public void generateLineText()
		{
			// determine if the text is horizontal or vertical
			boolean isHorizontal = Math.abs(road_word_coord.get(0).latitude
					- road_word_coord.get(road_word_coord.size() - 1).latitude) < Math
					.abs(road_word_coord.get(0).longitude
							- road_word_coord.get(road_word_coord.size() - 1).longitude);

			// Needs at least one point in road_word_coord, an angle in road_word_angle for each
			// point, and at least as many text characters as points, since glyph i or its mirror n
			// - 1 - i is taken from text. The span test compares the first and last points: a
			// latitude change of 0.001 against a longitude change of 0.01 counts as horizontal.
			this.textPathCombos = new Path[4][road_word_coord.size()];
			char[] textCA = text.toCharArray();

			TextPaint textPaint = new TextPaint();
			textPaint.setTextAlign(Paint.Align.CENTER);
			textPaint.setTextSize(textSizeDpi * dp2pxFlat);
			if (bold)
			{
				textPaint.setTypeface(Typeface.DEFAULT_BOLD);
			}
			else
			{
				textPaint.setTypeface(Typeface.DEFAULT);
			}
			for (int dimen = 0; dimen < 4; dimen++)
			{
				// dimen 0, 1, 2 and 3 give 0°, 270°, 180° and 90°, and each glyph is then turned
				// further by its own road angle.
				float angle = ((dimen % 2 == 0) ? dimen : 4 - dimen) * 90;
				for (int i = 0; i < road_word_coord.size(); i++)
				{
					// icon_center is set to each glyph's own coordinate before calculatePosition,
					// so after the loop it holds the last point.
					this.icon_center = road_word_coord.get(i);
					double[] point = this.calculatePosition(road_word_coord
							.get(i));
					float x = (float) point[0];
					float y = (float) point[1];
					float charAngle = (float) (angle + road_word_angle.get(i));
					Path p = new Path();
					// Shifts the baseline so the glyph is vertically centered on y. With an ascent
					// of -10 and a descent of 4, the offset is 14 / 2 - 4 = 3, and the glyph spans
					// y - 7 to y + 7.
					float offset = (textPaint.getFontMetrics().descent - textPaint
							.getFontMetrics().ascent) / 2 - textPaint
							.getFontMetrics().descent;
					// Characters are taken in forward order for 0°, for 270° on horizontal roads
					// and for 90° on vertical ones. All other rotations take them in reverse.
					textPaint.getTextPath(
							textCA,
							dimen == 0 || (dimen == 1 && isHorizontal)
									|| (dimen == 3 && !isHorizontal) ? i
									: road_word_coord.size() - 1 - i, 1, x, y
									+ offset, p);
					mTextMatrix.reset();
					// Rotates each glyph about its own anchor point.
					mTextMatrix.preRotate(charAngle, x, y);
					p.transform(mTextMatrix);
					this.textPathCombos[dimen][i] = p;
				}
			}
		}

		public void generatePointText()
		{
			this.textPath = new Path[1];
			this.textPath[0] = new Path();
			this.textPath[0].addCircle(0, 0, 0, Path.Direction.CW);

			TextPaint textPaint = new TextPaint();
			textPaint.setTextAlign(Paint.Align.CENTER);
			textPaint.setAntiAlias(true);
			textPaint.setTextSize(textSizeDpi * dp2pxUnFlat);
			if (bold)
			{
				textPaint.setTypeface(Typeface.DEFAULT_BOLD);
			}
			else
			{
				textPaint.setTypeface(Typeface.DEFAULT);
			}

			// The width is rounded up to whole pixels, so 41.2 becomes 42.
			this.textWidth = (int) Math.ceil(textPaint.measureText(text));
			float offset = (textPaint.getFontMetrics().descent - textPaint
					.getFontMetrics().ascent) / 2 - textPaint.getFontMetrics().descent;
			// The text is centered on x = 0 and, through the same baseline offset as line glyphs,
			// vertically centered on y = 0.
			textPaint.getTextPath(text.toCharArray(), 0, text.length(), 0,
					offset, this.textPath[0]);
			this.textHeight = textPaint.getFontMetrics().descent
					- textPaint.getFontMetrics().ascent;
			// Needs text_rect to be set. Its midpoint becomes the anchor when the label has
			// neither an icon nor an icon center.
			LatLng textCenter = new LatLng(
					(this.text_rect[0].latitude + this.text_rect[1].latitude) / 2,
					(this.text_rect[0].longitude + this.text_rect[1].longitude) / 2);
			if (this.icon_center == null && this.icon == null)
				this.icon_center = textCenter;
			else
			{
				// With an icon or a given icon center, the text goes below it. Otherwise
				// textPositionFlag keeps its default.
				textPositionFlag = POSITION_BOTTOM;
			}
		}

		/**
		 * The style parsed from one PoiFontConfig element. Text and padding sizes are in dp and
		 * are converted with the dp2px factors when drawables are built.
		 */
		private class PoiConfig
		{
			float		textSize;

			int			textColor;

			int			textStrokeColor;

			String		imageName;

			boolean		bold;

			float		textStrokeSize;

			int			backgroundType;

			int			backgroundColor;

			boolean		hasBackground			= false;

			/**
			 * Boxed, so null can mean that no border was configured.
			 */
			Integer		backgroundBorderColor;

			float	backgroundPaddingTopDpi		= 0.0F;

			float	backgroundPaddingLeftDpi		= 0.0F;

			float	backgroundPaddingRightDpi		= 0.0F;

			float	backgroundPaddingBottomDpi		= 0.0F;

			float	backgroundBorderRadiusDpi	= 0.0F;

			float	backgroundBorderSizeDpi		= 0.0F;

			String		backgroundImg;

			@Override
			public String toString()
			{
				return "PoiConfig{" + "textSize=" + textSize + ", textColor="
						+ textColor + ", textStrokeColor=" + textStrokeColor
						+ ", imageName='" + imageName + '\'' + ", bold="
						+ bold + ", textStrokeSize=" + textStrokeSize
						+ ", backgroundType=" + backgroundType
						+ ", backgroundColor=" + backgroundColor
						+ ", hasBackground=" + hasBackground
						+ ", backgroundBorderColor=" + backgroundBorderColor
						+ ", backgroundPaddingTopDpi="
						+ backgroundPaddingTopDpi + ", backgroundPaddingLeftDpi="
						+ backgroundPaddingLeftDpi
						+ ", backgroundPaddingRightDpi="
						+ backgroundPaddingRightDpi
						+ ", backgroundPaddingBottomDpi="
						+ backgroundPaddingBottomDpi
						+ ", backgroundBorderRadiusDpi="
						+ backgroundBorderRadiusDpi + ", backgroundImg='"
						+ backgroundImg + '\'' + '}';
			}
		}

		private class PoiConfigKey
		{
			String	dataTypes;

			String	levels;

			String	layerName;

			public PoiConfigKey(String dataTypes, String levels,
					String layerName)
			{
				super();
				this.dataTypes = dataTypes;
				this.levels = levels;
				// Both lookup and config keys are built through this constructor, so layer names
				// match regardless of case.
				this.layerName = layerName.toLowerCase();
			}

			@Override
			public boolean equals(Object o)
			{
				// Two keys are equal when their layer names match and every value in this key's
				// levels and dataTypes lists appears in the other key's lists. For example, levels
				// "12" against "10-14" holds, and against "15,16" it fails. Exact string matches
				// skip the list parsing.
				boolean z = true;
				if(this == o)
					return true;
				if(o == null || getClass() != o.getClass())
					return false;
				PoiConfigKey o1 = (PoiConfigKey) o;
				if(!o1.layerName.equals(layerName)
						|| !o1.levels.equals(levels)
						|| !o1.dataTypes.equals(dataTypes))
				{
					if(!o1.layerName.equals(layerName))
						z = false;
					else if(!isListAIncludeListB(levels,o1.levels))
						z = false;
					else if(!isListAIncludeListB(dataTypes,o1.dataTypes))
						z = false;
				}
				return z;
			}

			private boolean isListAIncludeListB(String strListA,String strListB)
			{
				// Parses both lists on every call. It returns false as soon as a value of A has
				// been compared with the last value of B without a match.
				List<Integer> listA = toList(strListA);
				List<Integer> listB = toList(strListB);
				for(int i = 0; i < listA.size(); i++)
					for(int j = 0; j < listB.size(); j++)
						if(listA.get(i).equals(listB.get(j)))
							break;
						else
						{
							if(j == listB.size() - 1)
								return false;
						}
				return true;
			}

			// parses lists such as "1,3,5-8" into single values
			private List<Integer> toList(String strList)
			{
				// Ranges include both ends. A non-numeric part makes Integer.parseInt throw
				// NumberFormatException.
				List<Integer> list = new ArrayList<>();
				String[] splitted1 = strList.split(",");
				for(int i = 0; i < splitted1.length; i++)
				{
					String[] splitted2 = splitted1[i].split("-");
					if(splitted2.length > 1)
						for(int j = Integer.parseInt(splitted2[0]); j < Integer
								.parseInt(splitted2[1]) + 1; j++)
							list.add(Integer.valueOf(j));
					else
						list.add(Integer.valueOf(Integer
								.parseInt(splitted2[0])));
				}

				return list;
			}

			@Override
			public int hashCode()
			{
				// Hashes only the layer name, because keys that are equal by range can differ in
				// their list strings. All configs of one layer therefore share a hash.
				return (layerName != null ? layerName.hashCode() : 0);
			}

			@Override
			public String toString()
			{
				return "PoiConfigKey{" + "dataTypes='" + dataTypes + '\''
						+ ", levels='" + levels + '\'' + ", layerName='"
						+ layerName + '\'' + '}';
			}
		}
	}

}
