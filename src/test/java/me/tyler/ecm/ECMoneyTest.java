/*
 * Runs the plugin named in plugin.yml through Server.main with a scripted stdin of lines such as
 * "steve hit", then compares everything it printed. play swaps System.in and System.out around one
 * run. Each test gets its own temporary plugins folder, which every play call in that test shares.
 */
package me.tyler.ecm;

import static org.junit.Assert.*;

import java.io.*;

import org.bukkit.Server;
import org.junit.*;
import org.junit.rules.TemporaryFolder;

public class ECMoneyTest {
	static final String SPAWN = "steve perm endercrystal.spawn\nsteve /crystal\n";
	static final String SPAWNED = "EnderCrystal spawned at 0.0 65.0 0.0\nsteve: Ender Crystal Spawned.\n";

	@Rule
	public TemporaryFolder plugins = new TemporaryFolder();

	private String play(String lines) throws Exception {
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setIn(new ByteArrayInputStream(lines.getBytes()));
		System.setOut(new PrintStream(printed));
		Server.main(new String[] { plugins.getRoot().getPath() });
		System.setOut(out);
		return printed.toString();
	}

	@Test
	public void crystalCommand() throws Exception {
		// The second crystal is expected at z -2 rather than 0, and both at y 65 for a player
		// standing at y 64.
		assertEquals("console: ERROR: You can't use that command from console!\nsteve: ERROR: You do not have permission for that command.\n"
				+ SPAWNED + "EnderCrystal spawned at 0.0 65.0 -2.0\nsteve: Ender Crystal Spawned.\n",
				play("console /crystal\nsteve /crystal\n" + SPAWN + "steve /crystal\n"));
		assertTrue(new File(plugins.getRoot(), "ECMoney/uses.yml").exists());
	}

	@Test
	public void hitPaysOncePerPlayerAndCrystal() throws Exception {
		String hit = SPAWN + "steve perm endercrystal.use\nsteve hit\n";
		// A third word on a hit line cancels the event before handlers run. The crystal is removed
		// only if the event ends uncancelled, which here happens only on bob's plain hit.
		assertEquals(SPAWNED + "Vault paid steve 50.0\nsteve: You got 50.0.\nsteve: You were paid here.\nVault paid alex 50.0\nalex: You got 50.0.\n"
				+ "EnderCrystal removed at 0.0 65.0 0.0\n", play(hit + "steve hit\nalex perm endercrystal.use\nalex hit\nbob hit shielded\nbob hit\n"));
		// This run reuses the folder from the first run, so steve is only told he was paid, and no
		// payment is printed.
		assertEquals(SPAWNED + "steve: You were paid here.\n", play(hit));
	}

	@Test
	public void netherStarRemovesCrystal() throws Exception {
		// Only steve's last click, while holding a nether star, prints anything.
		assertEquals(SPAWNED + "EnderCrystal removed at 0.0 65.0 0.0\nsteve: Ender Crystal Removed.\n", play(SPAWN
				+ "alex hold NETHER_STAR\nalex click\nsteve click\nsteve hold STONE\nsteve click\nsteve hold NETHER_STAR\nsteve click\n"));
	}
}
