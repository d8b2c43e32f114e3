package zds.com.lunarcn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * AddDB, updateDB and selectDB on both tables of "ZDS_Lunar_DB".
 */
@RunWith(RobolectricTestRunner.class)
public class DB_LunarCNTest {

	@Test
	public void storesUpdatesAndReadsMessagesByName() {
		DB_LunarCN db = new DB_LunarCN(RuntimeEnvironment.getApplication(), 1);
		for (boolean isINFO : new boolean[] { true, false }) {
			db.AddDB("font", "large", 20240210, 930, isINFO);
			db.AddDB("other", "kept", 20240211, 1000, isINFO);
			assertEquals("large", db.selectDB("font", null, 0, 0, isINFO));
			db.updateDB("font", "small", 20240212, 1100, isINFO);
			assertEquals("small", db.selectDB("font", null, 0, 0, isINFO));
			assertEquals("kept", db.selectDB("other", null, 0, 0, isINFO));
			assertNull(db.selectDB("never", null, 0, 0, isINFO));
		}
		// The two tables are apart: a name in one is not seen in the other.
		db.AddDB("only_info", "x", 0, 0, true);
		assertNull(db.selectDB("only_info", null, 0, 0, false));
		db.close();
	}
}
