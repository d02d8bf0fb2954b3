/*
 * Writes hot-spot, button-order and snapshot rows through their DbManager classes and reads them
 * back with query builders filtered on each key column. Before each read-back the database is
 * reopened with AbstractDatabaseManager.initDatabase, so only what was written to it counts.
 * Hot-spot and button-order rows are keyed by env, username and VIN, snapshots by env and VIN
 * only. Each test checks that changing one key column finds nothing, and that an update or
 * insertOrReplace leaves a single row with the new values.
 */
package com.quarero.jmc.core.dao;

import com.quarero.jmc.core.util.GsonUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The rows the screens keep per environment (base URL), user and VIN, through the managers as the
 * screens use them. WEApplication opens the database; reopening it stands for the next start of
 * the app.
 */
@RunWith(RobolectricTestRunner.class)
public class DbManagersTest {

    /**
     * The two environments differ only in port, so a row written under one must not be found under
     * the other.
     */
    private static final String ENV = "http://127.0.0.1:18080/";
    private static final String OTHER_ENV = "http://127.0.0.1:18081/";

    /**
     * Matches rows on all three key columns at once; an empty result means no stored row has that
     * exact combination.
     */
    private List<HotSpot> hotSpots(String env, String username, String vin) {
        return new HotSpotDbManager().getQueryBuilder().where(HotSpotDao.Properties.Env.eq(env))
                .where(HotSpotDao.Properties.Username.eq(username))
                .where(HotSpotDao.Properties.Vin.eq(vin))
                .list();
    }

    @Test
    public void hotSpotIsKeptPerEnvUserAndVinAndUpdateReplacesIt() {
        HotSpotDbManager manager = new HotSpotDbManager();
        HotSpot hotSpot = new HotSpot();
        hotSpot.setEnv(ENV);
        hotSpot.setUsername("13800000001");
        hotSpot.setVin("LJX12345678901234");
        hotSpot.setSsid("901234");
        hotSpot.setSsidPwd("12345678");
        hotSpot.setMode("1");
        assertTrue(manager.insert(hotSpot));

        // Each query changes exactly one key column of the inserted row (the environment, the user
        // or the VIN), and each must come back empty.
        assertEquals(0, hotSpots(OTHER_ENV, "13800000001", "LJX12345678901234").size());
        assertEquals(0, hotSpots(ENV, "13800000002", "LJX12345678901234").size());
        assertEquals(0, hotSpots(ENV, "13800000001", "LJX00000000000000").size());

        hotSpot.setSsid("carwifi");
        hotSpot.setSsidPwd("secret99");
        hotSpot.setMode("2");
        // update is given the same object that was inserted; the single row found after reopening
        // shows it was changed in place, not added again.
        assertTrue(manager.update(hotSpot));

        // Reopening the database before reading means the values checked are the ones written to
        // it.
        AbstractDatabaseManager.initDatabase(RuntimeEnvironment.getApplication());
        List<HotSpot> found = hotSpots(ENV, "13800000001", "LJX12345678901234");
        assertEquals(1, found.size());
        assertEquals("carwifi", found.get(0).getSsid());
        assertEquals("secret99", found.get(0).getSsidPwd());
        assertEquals("2", found.get(0).getMode());
    }

    private List<MyButtonOrder> buttonOrders(String env, String username, String vin) {
        return new MyButtonOrderDbManager().getQueryBuilder().where(MyButtonOrderDao.Properties.Env.eq(env))
                .where(MyButtonOrderDao.Properties.Username.eq(username))
                .where(MyButtonOrderDao.Properties.Vin.eq(vin)).list();
    }

    @Test
    public void buttonOrderIsKeptPerEnvUserAndVinAndUpdateReplacesIt() {
        MyButtonOrderDbManager manager = new MyButtonOrderDbManager();
        MyButtonOrder order = new MyButtonOrder();
        order.setEnv(ENV);
        order.setUsername("13800000001");
        order.setVin("LJX12345678901234");
        order.setData("{\"list\":[]}");
        assertTrue(manager.insert(order));
        // A second user with the same environment and VIN gets a row of its own, which the update
        // below must leave untouched.
        MyButtonOrder otherUser = new MyButtonOrder();
        otherUser.setEnv(ENV);
        otherUser.setUsername("13800000002");
        otherUser.setVin("LJX12345678901234");
        otherUser.setData("{\"list\":null}");
        assertTrue(manager.insert(otherUser));

        order.setData("{\"list\":[{}]}");
        assertTrue(manager.update(order));

        AbstractDatabaseManager.initDatabase(RuntimeEnvironment.getApplication());
        List<MyButtonOrder> found = buttonOrders(ENV, "13800000001", "LJX12345678901234");
        assertEquals(1, found.size());
        assertEquals("{\"list\":[{}]}", found.get(0).getData());
        assertEquals("{\"list\":null}", buttonOrders(ENV, "13800000002", "LJX12345678901234").get(0).getData());
        assertEquals(0, buttonOrders(OTHER_ENV, "13800000001", "LJX12345678901234").size());
    }

    private List<Snapshot> snapshots(String env, String vin) {
        return new SnapshotDbManager().getQueryBuilder()
                .where(SnapshotDao.Properties.Env.eq(env))
                .where(SnapshotDao.Properties.Vin.eq(vin)).list();
    }

    /**
     * Wraps one item in a SnapshotDb, stores it as JSON in the snapshot's data column and writes
     * the row with insertOrReplace, so calling it on an entity that already has a row overwrites
     * that row.
     */
    private void saveSnapshot(Snapshot snapshot, String code, String value, boolean normal) {
        SnapshotItem item = new SnapshotItem();
        item.setCode(code);
        item.setValue(value);
        item.setNormal(normal);
        ArrayList<SnapshotItem> list = new ArrayList<>();
        list.add(item);
        SnapshotDb snapshotDb = new SnapshotDb();
        snapshotDb.setList(list);
        snapshot.setData(GsonUtils.toJson(snapshotDb));
        assertTrue(new SnapshotDbManager().insertOrReplace(snapshot));
    }

    @Test
    public void snapshotIsKeptPerEnvAndVinAndInsertOrReplaceKeepsOneRow() {
        Snapshot snapshot = new Snapshot();
        snapshot.setEnv(ENV);
        snapshot.setVin("LJX12345678901234");
        // Snapshots have no user column, so only environment and VIN separate rows, as the two
        // empty queries below check.
        saveSnapshot(snapshot, "V017", "3", true);
        assertEquals(0, snapshots(OTHER_ENV, "LJX12345678901234").size());
        assertEquals(0, snapshots(ENV, "LJX00000000000000").size());

        // The next query screen loads the stored row and writes its new items back to it.
        AbstractDatabaseManager.initDatabase(RuntimeEnvironment.getApplication());
        Snapshot loaded = snapshots(ENV, "LJX12345678901234").get(0);
        // The stored data is parsed back from JSON; its first item must be the one just saved,
        // with its normal flag still true.
        SnapshotItem previous = GsonUtils.fromJson(loaded.getData(), SnapshotDb.class).getList().get(0);
        assertEquals("V017", previous.getCode());
        assertTrue(previous.isNormal());
        // Saving through the loaded entity replaces its row, so after the next reopen there is
        // still one row, now with value 8 and normal false.
        saveSnapshot(loaded, "V017", "8", false);

        AbstractDatabaseManager.initDatabase(RuntimeEnvironment.getApplication());
        List<Snapshot> found = snapshots(ENV, "LJX12345678901234");
        assertEquals(1, found.size());
        SnapshotItem stored = GsonUtils.fromJson(found.get(0).getData(), SnapshotDb.class).getList().get(0);
        assertEquals("8", stored.getValue());
        assertEquals(false, stored.isNormal());
    }
}
