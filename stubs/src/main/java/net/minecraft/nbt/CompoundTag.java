// Stand-in for Minecraft 1.18.2: a plain replacement of the game, only what its mods call.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.Map;
import java.util.TreeMap;

/** Named booleans (stored as bytes) and doubles, written in a small binary form. */
public class CompoundTag implements Tag {
	private final Map<String, Object> values = new TreeMap<>();

	public boolean m_128471_(String key) {
		return values.get(key) instanceof Byte b && b != 0;
	}

	public void m_128379_(String key, boolean value) {
		values.put(key, (byte) (value ? 1 : 0));
	}

	public double m_128459_(String key) {
		// The game's getDouble reads any numeric tag, so a stored boolean gives 1.0 there; here
		// only a stored double counts, else 0.
		return values.get(key) instanceof Double d ? d : 0;
	}

	public void m_128347_(String key, double value) {
		values.put(key, value);
	}

	public CompoundTag m_6426_() {
		CompoundTag copy = new CompoundTag();
		copy.values.putAll(values);
		return copy;
	}

	public void write(DataOutput out) throws IOException {
		// Unlike NBT, which marks a compound's end with tag id 0, this writes the entry count
		// first.
		out.writeInt(values.size());
		for (Map.Entry<String, Object> e : values.entrySet()) {
			out.writeUTF(e.getKey());
			if (e.getValue() instanceof Byte b) {
				out.writeByte(1);
				out.writeByte(b);
			} else {
				out.writeByte(6);
				out.writeDouble((Double) e.getValue());
			}
		}
	}

	public static CompoundTag read(DataInput in) throws IOException {
		CompoundTag tag = new CompoundTag();
		int size = in.readInt();
		for (int i = 0; i < size; i++) {
			String key = in.readUTF();
			tag.values.put(key, in.readByte() == 1 ? (Object) in.readByte() : (Object) in.readDouble());
		}
		return tag;
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof CompoundTag t && t.values.equals(values);
	}

	@Override
	public int hashCode() {
		return values.hashCode();
	}

	@Override
	public String toString() {
		StringBuilder s = new StringBuilder("{");
		values.forEach((k, v) -> s.append(s.length() > 1 ? ", " : "").append(k).append(": ").append(v instanceof Byte b ? String.valueOf(b != 0) : v));
		return s.append("}").toString();
	}
}
