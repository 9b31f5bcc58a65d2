/*
 * Callbacks by which TreeView fills row content and orders sibling nodes.
 */
package unnamed;

public interface TreeAdapter
{
	public void fillRow(TreeNode node, ElementState elementState);
	public int compareNodes(TreeNode left, TreeNode right);
}
