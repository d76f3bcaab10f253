package manager

/** A node of the fragment tree that requests are tied to. */
interface FragmentTreeNode

/** The fragment a tree node stands for. */
open class HostFragment
