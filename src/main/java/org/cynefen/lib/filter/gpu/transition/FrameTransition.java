package org.cynefen.lib.filter.gpu.transition;

/**
 * The animator slot of the transition preview. The preview keeps its own frame index, step and
 * progress (EditActivity, ProgressAnimationTask) and asks nothing of this object.
 */
public final class FrameTransition {
}
