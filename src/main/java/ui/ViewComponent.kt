package ui

/** Base class of the lifecycle-bound view parts (the banner components). */
abstract class ViewComponent
