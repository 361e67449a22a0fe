package net.priladex.jhnjtk.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileOutputStream;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ResourceFileTest {
    private static void write(File f, int size) throws Exception {
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(new byte[size]);
        }
    }

    @Test
    public void defaultsLoad() {
        assertNotNull(Defaults.emptyText);
        assertNotNull(Defaults.blankText);
    }

    @Test
    public void parseArrayKeepsGoodRecords() {
        JSONArray array = new JSONArray().put("a.png|10|1|4|2|abc").put("short|1|2")
                .put("b.png|ten|1|4|2|h").put("c.png|20|2|8|6|");
        ResourceEntry[] entries = ResourceEntry.parseArray(array);
        assertEquals(2, entries.length);
        assertEquals("a.png", entries[0].name);
        assertEquals(10, entries[0].size);
        assertEquals(1, entries[0].category);
        assertEquals(4, entries[0].width);
        assertEquals(2, entries[0].height);
        assertEquals("abc", entries[0].hash);
        assertEquals("c.png", entries[1].name);
        assertEquals("", entries[1].hash);
        assertEquals(0, ResourceEntry.parseArray(null).length);
    }

    @Test
    public void resourceFileMatchesItsFile() throws Exception {
        Robolectric.buildActivity(BaseApp.class).setup();
        JSONObject json = new JSONObject().put("ak_versionName", "1.2").put("ak_hfile", "pack.bin|5|3|ff");
        ResourceFile rf = ResourceFile.parse(new AppOffer("7", "com.example.offer"), json);

        File file = rf.getFile();
        assertEquals(new File(Storage.getSDHome(), "pack.bin"), file);
        assertFalse(rf.isComplete());
        write(file, 4);
        assertFalse(rf.isComplete());
        assertFalse(rf.matchesFile(file));
        write(file, 5);
        assertTrue(rf.isComplete());
        assertTrue(rf.matchesFile(file));
        File other = new File(Storage.getSDHome(), "other.bin");
        write(other, 5);
        assertFalse(rf.matchesFile(other));

        assertEquals("com.example.offer", rf.toJson().getString("o_pkg_name"));
    }
}
