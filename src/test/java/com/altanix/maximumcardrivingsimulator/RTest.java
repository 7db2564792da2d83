/*
 * Checks R against aapt's R.txt symbol listing, matching the field count and the value of each int
 * symbol.
 */
package com.altanix.maximumcardrivingsimulator;

import static org.junit.Assert.assertEquals;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import org.junit.Test;

public class RTest {
	@Test
	public void aaptGivesTheIdsOfR() throws Exception {
		// Exit code 0 means aapt wrote target/R.txt for the checks below.
		assertEquals(0, new ProcessBuilder("aapt", "package", "-M", "src/main/AndroidManifest.xml", "-S", "src/main/res",
				"-I", "/usr/share/android-framework-res/framework-res.apk", "-J", "target", "--output-text-symbols", "target")
				.inheritIO().start().waitFor());
		List<String> lines = Files.readAllLines(Paths.get("target/R.txt"));
		int fields = 0;
		for (Class<?> type : R.class.getClasses()) {
			fields += type.getFields().length;
		}
		// Every R.txt line counts toward this total, but lines not starting with "int " skip the
		// value check.
		assertEquals(fields, lines.size());
		for (String line : lines) {
			String[] parts = line.split(" ");
			if (line.startsWith("int ")) {
				// For "int id foo 0x7f050000", this reads R$id.foo; Integer.decode parses the hex
				// value.
				assertEquals(line, (int) Integer.decode(parts[3]),
						Class.forName(R.class.getName() + "$" + parts[1]).getField(parts[2]).getInt(null));
			}
		}
	}
}
