/*
 * Keeps a current and a target position as floats, and every setter clamps into integer bounds
 * that default to the full int range. Subclasses implement step(). restart resets the start time
 * and then calls step; finish resets the time and moves current onto target. The getters truncate
 * the floats to int.
 */
package unnamed;

import calrarel.CalraRel;

public abstract class Tweener
{
	protected float currentX=0;
	protected float currentY=0;
	protected float targetX=0;
	protected float targetY=0;
	private long startTime=System.currentTimeMillis();
	protected abstract void step();
	
	private int minX=Integer.MIN_VALUE;
	private int minY=Integer.MIN_VALUE;
	private int maxX=Integer.MAX_VALUE;
	private int maxY=Integer.MAX_VALUE;
	static {
		CalraRel.classLoaded("bf");
	}
	public String toString() {
		return "CLASS{12}";
	}
	
	public final void setTarget(int newTargetX,int newTargetY) {
		// Only the target moves; the current position is untouched. Example: with both axes
		// bounded 0..100, setTarget(150,-5) stores (100,0).
		if (newTargetX<minX)
			newTargetX=minX;
		else if (newTargetX>maxX)
			newTargetX=maxX;
		if (newTargetY<minY)
			newTargetY=minY;
		else if (newTargetY>maxY)
			newTargetY=maxY;
		targetX=newTargetX;
		targetY=newTargetY;
	}
	
	public final void jumpTo(int newCurrentX,int newCurrentY) {
		if (newCurrentX<minX)
			newCurrentX=minX;
		else if (newCurrentX>maxX)
			newCurrentX=maxX;
		if (newCurrentY<minY)
			newCurrentY=minY;
		else if (newCurrentY>maxY)
			newCurrentY=maxY;
		// Current and target end up equal, as after finish(), but at the new clamped point.
		currentX=targetX=newCurrentX;
		currentY=targetY=newCurrentY;
	}
	
	/**
	 * Unlike jumpY, the target is left unchanged.
	 */
	public final void setCurrentY(int newCurrentY) {
		if (newCurrentY<minY)
			newCurrentY=minY;
		else if (newCurrentY>maxY)
			newCurrentY=maxY;
		currentY=newCurrentY;
	}
	
	public final void setTargetY(int newTargetY) {
		if (newTargetY<minY)
			newTargetY=minY;
		else if (newTargetY>maxY)
			newTargetY=maxY;	
		targetY=newTargetY;
	}
	
	public final void jumpY(int newCurrentY) {
		if (newCurrentY<minY)
			newCurrentY=minY;
		else if (newCurrentY>maxY)
			newCurrentY=maxY;	
		currentY=targetY=newCurrentY;
	}
	
	public final void restart() {
		startTime=System.currentTimeMillis();
		// step() runs after the start time is reset.
		step();
	}
	
	public final void finish() {
		startTime=System.currentTimeMillis();
		currentX=targetX;
		currentY=targetY;
	}
	
	public final int getCurrentX() {
		// The cast truncates toward zero, e.g. 12.9 gives 12 and -0.5 gives 0.
		return (int)currentX;
	}
	
	public final int getCurrentY() {
		return (int)currentY;
	}
	
	public final int getTargetX() {
		return (int)targetX;
	}
	
	public final int getTargetY() {
		return (int)targetY;
	}
	
	public final int getMinY() {
		return minY;
	}
	
	public final void setBounds(int newMinX,int newMinY,int newMaxX,int newMaxY) {
		minX=newMinX;
		minY=newMinY;
		maxX=newMaxX;
		maxY=newMaxY;
		// Target and current are clamped into the new bounds, e.g. currentY 250 with maxY 200
		// becomes 200.
		if (targetX<this.minX)
			targetX=this.minX;
		else if (targetX>this.maxX)
			targetX=this.maxX;
		if (targetY<this.minY)
			targetY=this.minY;
		else if (targetY>this.maxY)
			targetY=this.maxY;
		if (currentX<this.minX)
			currentX=this.minX;
		else if (currentX>this.maxX)
			currentX=this.maxX;
		if (currentY<this.minY)
			currentY=this.minY;
		else if (currentY>this.maxY)
			currentY=this.maxY;
	}
	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("bf");
	}
	
	public static void staticSuperCleaningRoutine() {
	}
}
