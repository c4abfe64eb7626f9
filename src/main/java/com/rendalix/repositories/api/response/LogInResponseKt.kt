/*
 * Converts a user API entity into the domain User by passing its id, first name, last name and
 * sites.
 */
@file:JvmName("LogInResponseKt")

package com.rendalix.repositories.api.response

fun UserEntity.toDomain() = User(id, firstName, lastName, sites)
