package support

/** What a use case holds beside its sources; its callers only create it. */
class UseCaseHelper
