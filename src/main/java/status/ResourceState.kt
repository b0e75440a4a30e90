package status

/** Written from its caller (FenviRixViewModel): the name it gives the resource that its loaders emit. */
typealias ResourceState<T> = Resource<T>
