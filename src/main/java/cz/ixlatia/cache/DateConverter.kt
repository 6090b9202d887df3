package cz.ixlatia.cache

/** The type converter of CacheItem's timeStamp, held by CacheItemDaoImpl; the DAO converts Date and epoch milliseconds inline. */
class DateConverter
