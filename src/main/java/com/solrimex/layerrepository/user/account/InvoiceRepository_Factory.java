/*
 * Builds InvoiceRepository instances from an InvoiceDao and an InvoiceRemoteService. Each comes
 * through its own provider and is resolved only inside get.
 */
package com.solrimex.layerrepository.user.account;

import com.solrimex.layerentity.dao.InvoiceDao;
import com.solrimex.layernetwork.user.account.invoice.InvoiceRemoteService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InvoiceRepository_Factory implements Factory<InvoiceRepository> {
  private final Provider<InvoiceDao> invoiceDaoProvider;

  private final Provider<InvoiceRemoteService> invoiceRemoteServiceProvider;

  public InvoiceRepository_Factory(Provider<InvoiceDao> invoiceDaoProvider,
      Provider<InvoiceRemoteService> invoiceRemoteServiceProvider) {
    this.invoiceDaoProvider = invoiceDaoProvider;
    this.invoiceRemoteServiceProvider = invoiceRemoteServiceProvider;
  }

  @Override
  public InvoiceRepository get() {
    // The DAO is resolved before the remote service because Java evaluates arguments left to
    // right. If the DAO provider fails, the service provider is never called.
    return newInstance(invoiceDaoProvider.get(), invoiceRemoteServiceProvider.get());
  }

  public static InvoiceRepository_Factory create(Provider<InvoiceDao> invoiceDaoProvider,
      Provider<InvoiceRemoteService> invoiceRemoteServiceProvider) {
    return new InvoiceRepository_Factory(invoiceDaoProvider, invoiceRemoteServiceProvider);
  }

  /**
   * Direct construction path that takes the DAO first, in the same order as the repository
   * constructor.
   */
  public static InvoiceRepository newInstance(InvoiceDao invoiceDao,
      InvoiceRemoteService invoiceRemoteService) {
    return new InvoiceRepository(invoiceDao, invoiceRemoteService);
  }
}
