/*
 * A touch tool type, alone (any source) or with an input source, as a key of the touch routes.
 */
package unnamed;

import android.view.MotionEvent;

public final class ToolTypeKey {

    public static final int ANY_SOURCE = -1;
    public final int toolType;
    public final int source;

    public ToolTypeKey(int toolType) {
        this(toolType, ANY_SOURCE);
    }

    public ToolTypeKey(int toolType, int source) {
        this.toolType = toolType;
        this.source = source;
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof ToolTypeKey && ((ToolTypeKey) other).toolType == toolType
                && ((ToolTypeKey) other).source == source;
    }

    @Override
    public final int hashCode() {
        return toolType * 31 + source;
    }

    /** The handler for this event: the one for its tool type and source, else for its tool type. */
    static <T> T find(java.util.Map<ToolTypeKey, T> handlers, MotionEvent e) {
        T handler = handlers.get(new ToolTypeKey(e.getToolType(0), e.getSource()));
        return handler != null ? handler : handlers.get(new ToolTypeKey(e.getToolType(0)));
    }
}
