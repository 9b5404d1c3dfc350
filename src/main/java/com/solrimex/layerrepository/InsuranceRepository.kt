/*
 * Combines a local InsuranceDao and a remote InsuranceRemoteService behind one injected singleton.
 * The DAO methods read and write stored Insurance rows, while the remote methods return raw
 * Retrofit Responses. Nothing here copies remote results into the DAO, so callers must insert or
 * update after fetching.
 */
package com.solrimex.layerrepository

import com.solrimex.layerentity.dao.InsuranceDao
import com.solrimex.layerentity.data.Insurance
import com.solrimex.layernetwork.insurance.InsuranceRemoteService
import com.solrimex.layernetwork.insurance.InsuranceResponse
import javax.inject.Inject
import javax.inject.Singleton
import retrofit2.Response

@Singleton
class InsuranceRepository @Inject constructor(
    private val insuranceDao: InsuranceDao,
    private val insuranceRemoteService: InsuranceRemoteService
) {
    suspend fun getAllInsuranceList(): List<Insurance> {
        return insuranceDao.getAllInsuranceList()
    }

    suspend fun insertInsurance(insurance: Insurance) {
        insuranceDao.insert(insurance)
    }

    suspend fun insertAllInsurance(insurance: List<Insurance>) {
        insuranceDao.insertAll(insurance)
    }

    suspend fun updateAllInsurance(insurance: List<Insurance>) {
        insuranceDao.updateInsurances(insurance)
    }

    /**
     * Both the id and the Insurance object are forwarded, and this class does not check that they
     * agree.
     */
    suspend fun updateInsuranceById(insuranceId: Int, insurance: Insurance) {
        insuranceDao.updateInsurancesById(insuranceId, insurance)
    }

    suspend fun getInsuranceById(insuranceId: Int?): Insurance {
        return insuranceDao.getInsuranceById(insuranceId)
    }

    suspend fun deleteInsuranceById(insuranceId: Int) {
        insuranceDao.deleteInsuranceById(insuranceId)
    }

    /**
     * offset and pageSize may be null and are forwarded as is, since this class does no paging
     * itself.
     */
    suspend fun getLoggedUserInsuranceList(offset: Int?, pageSize: Int?): Response<InsuranceResponse> {
        return insuranceRemoteService.getLoggedUserInsurance(offset, pageSize)
    }

    suspend fun getAllInsurance(option: String): Response<InsuranceResponse> {
        return insuranceRemoteService.getAllInsurance(option)
    }

    /**
     * Unlike getInsuranceById, this goes to the remote service rather than the local store.
     */
    suspend fun getById(id: Int?): Response<InsuranceResponse> =
        insuranceRemoteService.read(id)
}
