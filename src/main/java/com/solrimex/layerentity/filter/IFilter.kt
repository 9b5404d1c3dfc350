/*
 * Empty marker interface that filter classes implement so they share one type.
 */
package com.solrimex.layerentity.filter

interface IFilter
