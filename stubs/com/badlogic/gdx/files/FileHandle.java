// Stand-in for libGDX 0.9.9 (see README): only the members Jumping Cars calls, with 0.9.9's signatures.
package com.badlogic.gdx.files;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.Writer;

public class FileHandle {
	protected File file;

	public FileHandle(File file) {
		this.file = file;
	}

	public InputStream read() {
		try {
			return new FileInputStream(file);
		} catch (IOException e) {
			// libGDX throws its GdxRuntimeException, a RuntimeException subclass; this stub throws
			// a plain RuntimeException.
			throw new RuntimeException("Error reading file: " + this, e);
		}
	}

	public String readString() {
		try (InputStream in = read()) {
			return new String(in.readAllBytes());
		} catch (IOException e) {
			throw new RuntimeException("Error reading file: " + this, e);
		}
	}

	public void writeString(String string, boolean append) {
		file.getParentFile().mkdirs();
		try (Writer out = new FileWriter(file, append)) {
			out.write(string);
		} catch (IOException e) {
			throw new RuntimeException("Error writing file: " + this, e);
		}
	}

	public boolean exists() {
		return file.exists();
	}

	public String toString() {
		return file.getPath();
	}
}
