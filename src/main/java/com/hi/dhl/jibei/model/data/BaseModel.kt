/*
 * Declares an empty open base class for other data classes to extend.
 */
package com.hi.dhl.jibei.model.data

open class BaseModel
