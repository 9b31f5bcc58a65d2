/*
 * A tree node holds a data object, a child list created on first use, an expanded flag and a depth
 * that TreeView writes when it flattens the tree. Children are looked up by reference.
 * sortChildren reorders them by rebuilding the list with a binary-search insertion driven by
 * TreeAdapter.compareNodes.
 */
package unnamed;

import java.util.Vector;

import calrarel.CalraRel;

/** Nodes used for TreeView. */
public final class TreeNode
{
	/** Data of node. */
	public Object data = null;

	/** Child nodes of node. */
	protected Vector children = null;

	/** Marks if node is expanded. */
	protected boolean expanded = false;

	/** Depth of the node in the flattened list, set on rebuild. */
	protected int depth = 0;

	static
	{
		CalraRel.classLoaded("fy");
	}

	protected TreeNode(Object data)
	{
		super();
		this.data = data;
	}

	/**
	 * Empties the existing list but keeps it, so getChildCount returns 0 afterwards.
	 */
	protected final void clearChildren()
	{
		if (children != null)
			children.removeAllElements();
	}

	public final boolean isExpanded()
	{
		return expanded;
	}

	public final void setExpanded(boolean expanded)
	{
		this.expanded = expanded;
	}

	public final int getChildCount()
	{
		if (children == null)
			return 0;
		return children.size();
	}

	/**
	 * The index must be below getChildCount; a node that never had children has no list, so any
	 * index fails.
	 */
	public final TreeNode getChild(int index)
	{
		return (TreeNode) children.elementAt(index);
	}

	/**
	 * Creates the child list on first use and returns the same node that was passed in.
	 */
	protected final TreeNode addChild(TreeNode node)
	{
		if (children == null)
			children = new Vector();
		children.addElement(node);
		return node;
	}

	protected final void insertChild(TreeNode node, int index)
	{
		if (children == null)
			children = new Vector();
		children.insertElementAt(node, index);
	}

	protected final void removeChild(int index)
	{
		children.removeElementAt(index);
	}

	/**
	 * Matches by reference. Returns -1 when the node is absent or when there is no child list.
	 */
	protected final int indexOfChild(TreeNode node)
	{
		if (children == null)
			return -1;
		for (int i = 0, n = getChildCount(); i < n; i++)
			if (getChild(i) == node)
				return i;
		return -1;
	}

	/**
	 * Returns the position at which node is inserted into a vector already sorted by compareNodes.
	 * Example with children valued 1, 3, 5 and node 4: the end comparisons give positive and
	 * negative, so the search runs. Pivot 1 (value 3) compares positive, so idxMin becomes 1 and
	 * the range shrinks to 1..2. Because compareMinToValue is positive, index 2 is returned,
	 * giving 1, 3, 4, 5.
	 */
	private static int findInsertIndex(Vector children, TreeNode node, TreeAdapter adapter)
	{
		int count = children.size();
		if (count == 0)
			return 0;

		int idxMin = 0;
		int idxMax = count - 1;

		// Do the edge cases first.
		int compareMinToValue = adapter.compareNodes(node, (TreeNode) children.elementAt(idxMin));
		int compareMaxToValue = adapter.compareNodes(node, (TreeNode) children.elementAt(idxMax));
		// A node ordered before the first entry goes to the front, and one ordered after the last
		// goes to the end. The loop below runs only for a node that falls within the range.
		if (compareMinToValue < 0)
			return 0;
		if (compareMaxToValue > 0)
			return count;

		// Binary search.
		while (true)
		{
			int idxPivot = (idxMin + idxMax) / 2;
			int compareTo = adapter.compareNodes(node, (TreeNode) children.elementAt(idxPivot));

			if ((compareTo <= 0 && compareMaxToValue >= 0) || (compareTo >= 0 && compareMaxToValue <= 0))
			{
				idxMin = idxPivot;
				compareMinToValue = compareTo;
			}
			else
			{
				idxMax = idxPivot;
				compareMaxToValue = compareTo;
			}

			// The search stops once idxMin and idxMax are adjacent, leaving the answer as one of
			// the two.
			if (idxMax - idxMin <= 1)
				break;
		}

		if (compareMinToValue < 0)
			return idxMin;
		return idxMax;
	}

	/**
	 * Builds a new list by inserting each child, in its current order, at the index
	 * findInsertIndex gives, then replaces the old list. A node without children is left
	 * untouched.
	 */
	protected final void sortChildren(TreeAdapter adapter)
	{
		Vector sorted = new Vector();
		if (children == null)
			return;
		for (int i = 0, n = children.size(); i < n; i++)
		{
			TreeNode node = (TreeNode) children.elementAt(i);
			sorted.insertElementAt(node, findInsertIndex(sorted, node, adapter));
		}
		children = sorted;
	}

	public static void staticClinitSuperClone()
	{
		CalraRel.classLoaded("fy");
	}

	public static void staticSuperCleaningRoutine()
	{
	}
}
