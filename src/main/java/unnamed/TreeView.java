/*
 * Shows a tree as a list of rows: nodes live under an invisible root, and the rows are the
 * expanded part of the tree flattened in pre-order into the nodes vector. Changes to structure or
 * expansion set the dirty flag, and ensureNodes rebuilds the rows lazily before they are read. The
 * adapter field supplies row content and sibling order, so it must be set before rows are prepared
 * or children sorted. Structural edits save the selected node and select it again afterwards, and
 * while the screen is hidden a selection request waits until onShow.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

public class TreeView extends BaseScreen
{
	/**
	 * Its children form the top level but it is never a row itself. The constructor marks it
	 * expanded so that edits to the top level set the dirty flag.
	 */
	TreeNode root = new TreeNode(null);
	/**
	 * Visible nodes in row order, so row i is nodeAt(i); null until the first rebuild.
	 */
	private Vector nodes;
	/**
	 * Set when the tree changes; ensureNodes then rebuilds the rows before they are read.
	 */
	private boolean dirty = false;
	private int indent = 6;
	private boolean expandOnClick = true;
	public TreeAdapter adapter;
	/**
	 * Node to select once the screen is shown or a structural edit ends; null when nothing is
	 * pending.
	 */
	private TreeNode pendingSelection;

	static
	{
		CalraRel.classLoaded("fx");
	}

	public TreeView(String caption, boolean expandOnClick)
	{
		super(caption);
		root.expanded = true;
		pendingSelection = null;
		this.expandOnClick = expandOnClick;
	}

	public final TreeNode nodeAt(int index)
	{
		return (TreeNode) nodes.elementAt(index);
	}

	private void ensureNodes()
	{
		if (dirty || nodes == null)
			rebuildRows();
	}

	public final void setIndent(int indent)
	{
		this.indent = indent;
		repaint();
	}

	public final TreeNode getSelectedNode()
	{
		ensureNodes();
		// Returns null when no row is selected or when the selected row lies past the end of a
		// shorter list.
		if (getSelectedRow() < 0 || getSelectedRow() >= nodes.size())
			return null;
		return nodeAt(getSelectedRow());
	}

	public final void select(TreeNode node)
	{
		// While the screen is hidden the request is only remembered, and restoreSelection applies
		// it later.
		if (isHidden())
		{
			pendingSelection = node;
			return;
		}

		ensureNodes();
		if (getSelectedNode() == node)
			return;

		// Search the visible nodes.
		int count = nodes.size();
		for (int i = 0; i < count; i++)
			if (nodeAt(i) == node)
			{
				setSelectedRow(i);
				return;
			}

		// The node sits under a collapsed ancestor, so its ancestors are collected and expanded
		// and the rows are rebuilt. The recursive call then finds the node among the visible rows.
		// A node that is not in the tree yields no ancestors and leaves the selection unchanged.
		Vector ancestors = new Vector();
		findPath(ancestors, root, node);
		count = ancestors.size();
		if (count != 0)
		{
			// Expand all parents in reverse order.
			for (int i = 0; i < count; i++)
				((TreeNode) ancestors.elementAt(i)).expanded = true;
			rebuildRows();
			select(node);
			dirty = true;
			repaint();
		}
	}

	/**
	 * Depth-first search from node for target. On the way back out of a successful search, each
	 * ancestor between the start node and the target is added, deepest first. For the nesting
	 * root, A, B, target, the vector ends up holding B, A.
	 */
	private boolean findPath(Vector ancestors, TreeNode node, TreeNode target)
	{
		int childCount = node.getChildCount();
		for (int i = 0; i < childCount; i++)
		{
			TreeNode child = node.getChild(i);
			if (child == target)
				return true;
			if (findPath(ancestors, child, target))
			{
				ancestors.addElement(child); // Add every ancestor below the root, not just the direct parent.
				return true;
			}
		}
		return false;
	}

	protected final boolean activateSelected()
	{
		TreeNode selected = getSelectedNode();
		if (selected == null)
			return false;
		// In expand-on-click mode, activating a parent toggles it and rebuilds the rows at once,
		// and the method returns false either way. In the other mode it returns true.
		if (expandOnClick)
		{
			if (selected.getChildCount() != 0)
			{
				selected.expanded = !selected.expanded;
				rebuildRows();
				repaint();
			}
			return false;
		}
		select(getSelectedNode());
		return true;
	}

	public boolean handlePointer(int x, int y, int contentWidth, int contentHeight)
	{
		TreeNode selected = getSelectedNode();
		if (selected == null)
			return false;
		// Only a tap in the left band, one and a half times the font size plus the row indent,
		// toggles the selected parent.
		if (selected.getChildCount() > 0 && x < (3 * getFontSize()) / 2 + selected.depth * indent)
		{
			// Example: a font size of 12, depth 2 and indent 6 give a band of 18 + 12 = 30, so a
			// tap at x 25 toggles while a tap at x 40 does not.
			activateSelected();
			return true;
		}
		return false;
	}

	protected final int getRowCount()
	{
		ensureNodes();
		return nodes.size();
	}

	private void rebuildRows()
	{
		// Clears dirty first, then refills the list with each child of the root at depth 0,
		// followed by its descendants only down through expanded nodes.
		dirty = false;
		if (nodes == null)
			nodes = new Vector();
		nodes.removeAllElements();

		// Flatten tree
		for (int i = 0, n = root.getChildCount(); i < n; i++)
			addRows(root.getChild(i), 0);
		refreshLayout(3);
	}

	private void addRows(TreeNode node, int depth)
	{
		nodes.addElement(node);
		// The depth is stored on the node so prepareRow and handlePointer can indent without
		// walking the tree. Nodes under a collapsed parent keep the depth from their last listing.
		node.depth = depth;
		if (node.isExpanded())
			for (int j = 0, n = node.getChildCount(); j < n; j++)
				addRows(node.getChild(j), depth + 1);
	}

	protected final void prepareRow(int row, ElementState elementState)
	{
		ensureNodes();
		TreeNode node = nodeAt(row);
		adapter.fillRow(node, elementState);
		// Example: depth 2 with an indent of 6 indents the row by 12.
		elementState.indent = node.depth * indent;
	}

	protected final void paintItem(Graphics g, int index, int x1, int y1, int x2, int y2, int rowHeight)
	{
		ensureNodes();
		super.paintItem(g, index, x1, y1, x2, y2, rowHeight);
	}

	public final TreeNode addChild(TreeNode parent, Object data)
	{
		// A null parent means the top level.
		if (parent == null)
			parent = root;
		TreeNode child = new TreeNode(data);
		parent.addChild(child);
		dirty = true;
		repaint();
		return child;
	}

	/**
	 * Depth-first search below node for the node whose child list holds target by reference.
	 * Returns null when target is not in that subtree, including when target is node itself.
	 */
	public final TreeNode findParent(TreeNode node, TreeNode target)
	{
		if (node.indexOfChild(target) != -1)
			return node;
		for (int i = 0, n = node.getChildCount(); i < n; i++)
		{
			TreeNode parent = findParent(node.getChild(i), target);
			if (parent != null)
				return parent;
		}
		return null;
	}

	public final boolean removeNode(TreeNode node)
	{
		// The selection is saved before the edit and restored after it, so the same node can be
		// selected again once the rows shift.
		saveSelection();
		TreeNode parent = findParent(root, node);
		if (parent == null)
			return false;

		int index = parent.indexOfChild(node);
		if (index == -1)
			return false;

		parent.removeChild(index);

		refreshLayout(3);
		dirty = true;
		repaint();
		restoreSelection();
		return true;
	}

	public final void sortChildren(TreeNode parent)
	{
		saveSelection();
		if (parent == null)
			parent = root;

		parent.sortChildren(adapter);
		// Rows are marked for rebuild only when the parent is expanded, because a collapsed
		// parent's children are not rows.
		if (parent.isExpanded())
		{
			dirty = true;
			repaint();
		}
		restoreSelection();
	}

	public final void insertChild(TreeNode parent, TreeNode node, int index)
	{
		if (parent == null)
			parent = root;
		saveSelection();
		parent.insertChild(node, index);
		if (parent.isExpanded())
		{
			dirty = true;
			repaint();
		}
		restoreSelection();
	}

	public final void removeChild(TreeNode parent, int index)
	{
		if (parent == null)
			parent = root;
		saveSelection();
		// This reads the child list directly, so the parent must already have children.
		parent.children.removeElementAt(index);
		if (parent.isExpanded())
		{
			dirty = true;
			repaint();
		}
		restoreSelection();
	}

	public static int indexOfChild(TreeNode parent, TreeNode node)
	{
		if (parent.children == null)
			return -1;
		// Vector.indexOf uses equals, which TreeNode does not override, so this also matches by
		// reference.
		return parent.children.indexOf(node);
	}

	public final void setExpanded(TreeNode node, boolean expanded)
	{
		// An unchanged state returns early, so no rebuild or repaint is triggered.
		if (node.expanded == expanded)
			return;
		node.expanded = expanded;
		dirty = true;
		repaint();
	}

	public final void clear()
	{
		root.clearChildren();
		// The rows are rebuilt right away rather than marked dirty, and the scroll position is
		// reset, so the empty list shows at once.
		rebuildRows();
		refreshLayout(3);
		resetScroll();
		repaint();
	}

	private void saveSelection()
	{
		pendingSelection = getSelectedNode();
	}

	protected final void onShow()
	{
		restoreSelection();
	}

	private void restoreSelection()
	{
		// While hidden, the pending node is kept for onShow. Otherwise it is selected and then
		// cleared, and a null pending node leaves the selection unchanged.
		if (isHidden())
			return;

		select(pendingSelection);
		pendingSelection = null;
	}

	public static void staticClinitSuperClone()
	{
		CalraRel.classLoaded("fx");
	}

	public static void staticSuperCleaningRoutine()
	{
	}
}
