/*
 * Marker interface with no members; implementers are only tagged by type.
 */
package com.solrimex.modulebase.common

interface Injectable
