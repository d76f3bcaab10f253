package pool

/** A pool of reusable objects, kept per kind (com.bumptech.glide.c_2.f holds kind 3). */
class ObjectPool(@JvmField val kind: Int)
