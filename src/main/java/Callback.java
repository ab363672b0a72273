/** Told of the progress of a resource pack read; nothing calls it, so callers pass null. */
interface Callback {
}
