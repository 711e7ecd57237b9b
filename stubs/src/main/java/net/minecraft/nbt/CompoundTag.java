// Stand-in.
package net.minecraft.nbt;

import java.util.*;

public class CompoundTag {
    private final Map<String, Object> tags = new HashMap<>();

    public CompoundTag m_128469_(String k) { return tags.get(k) instanceof CompoundTag c ? c : new CompoundTag(); }
    public boolean m_128471_(String k) { return Boolean.TRUE.equals(tags.get(k)); }
    public void m_128379_(String k, boolean v) { tags.put(k, v); }
    public void m_128365_(String k, CompoundTag v) { tags.put(k, v); }
}
